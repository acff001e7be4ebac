/*
 * Stand-in for the Firestore backend, which can't be had: an in-memory store of documents kept
 * in key order, answering queries. Unless a test seeds it first (clear, put), it starts with the
 * documents of stubs/firestore/videos.json ({"collection": {"id": {fields}}}), read from the
 * working directory.
 */
package com.google.firebase.firestore;

import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import com.google.firebase.firestore.core.ViewSnapshot;

import com.google.firebase.firestore.model.DocumentSet;
import com.google.firebase.firestore.model.Document;

public final class FirestoreServer {
    static final String SEED_FILE = "stubs/firestore/videos.json";

    private static TreeMap<String, Document> documents;
    private static String nextFailure;

    private FirestoreServer() {
    }

    /** Empties the store (and skips the seed file). */
    public static synchronized void clear() {
        documents = new TreeMap<>();
        nextFailure = null;
    }

    /** Stores a document under its path, such as "videos/v01". */
    public static synchronized void put(String path, Map<String, Object> fields) {
        store().put(path, new Document(path, fields));
    }

    /** Makes the next listen fail with this message. */
    public static synchronized void failNextListen(String message) {
        nextFailure = message;
    }

    /** Runs a query: its documents in its order. */
    public static synchronized ViewSnapshot run(com.google.firebase.firestore.core.Query query) throws FirebaseFirestoreException {
        if (nextFailure != null) {
            String message = nextFailure;
            nextFailure = null;
            throw new FirebaseFirestoreException(message);
        }
        List<Document> result = query.apply(new ArrayList<>(store().values()));
        DocumentSet set = new DocumentSet(query.comparator());
        set.s.addAll(result);
        return new ViewSnapshot(query, set);
    }

    private static TreeMap<String, Document> store() {
        if (documents == null) {
            documents = new TreeMap<>();
            load(new File(SEED_FILE));
        }
        return documents;
    }

    private static void load(File file) {
        try {
            JSONObject collections = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> c = collections.keys(); c.hasNext(); ) {
                String collection = c.next();
                JSONObject docs = collections.getJSONObject(collection);
                for (Iterator<String> d = docs.keys(); d.hasNext(); ) {
                    String id = d.next();
                    JSONObject fields = docs.getJSONObject(id);
                    Map<String, Object> map = new TreeMap<>();
                    for (Iterator<String> f = fields.keys(); f.hasNext(); ) {
                        String name = f.next();
                        map.put(name, fields.get(name));
                    }
                    String path = collection + "/" + id;
                    documents.put(path, new Document(path, map));
                }
            }
        } catch (Exception e) {
            Log.w("FirestoreServer", "No seed documents read from " + file, e);
        }
    }
}
