/*
 * Stand-in for Firestore's DocumentSnapshot: a document (doc), and toObject() turning it into the
 * app's model.VideoItem the way Firestore maps fields onto public fields (R8 folded the class
 * argument of toObject out of the call, so it stands here).
 */
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.util.Map;

import model.VideoItem;

import com.google.firebase.firestore.model.Document;

public class DocumentSnapshot {
    public final Document doc;

    public DocumentSnapshot(Document document) {
        this.doc = document;
    }

    public Object toObject() {
        if (doc == null) return null;
        try {
            VideoItem item = VideoItem.class.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> field : doc.data.entrySet()) {
                Field target;
                try {
                    target = VideoItem.class.getField(field.getKey());
                } catch (NoSuchFieldException unknown) {
                    continue;
                }
                // Values are set unconverted, whereas Firestore's mapper converts numbers, such as
                // a long into an int field.
                target.set(item, field.getValue());
            }
            return item;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object", e);
        }
    }
}
