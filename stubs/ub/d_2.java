/*
 * Stand-in for Firestore's DocumentSnapshot: a document (c), and b() turning it into the app's
 * model.VideoItem the way Firestore maps fields onto public fields (R8 folded the class argument
 * of toObject out of the call, so it stands here).
 */
package ub;

import java.lang.reflect.Field;
import java.util.Map;

import model.VideoItem;

import zb.h_2;

public class d_2 {
    public final h_2 c;

    public d_2(h_2 document) {
        this.c = document;
    }

    public Object b() {
        if (c == null) return null;
        try {
            VideoItem item = VideoItem.class.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> field : c.data.entrySet()) {
                Field target;
                try {
                    target = VideoItem.class.getField(field.getKey());
                } catch (NoSuchFieldException unknown) {
                    continue;
                }
                target.set(item, field.getValue());
            }
            return item;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object", e);
        }
    }
}
