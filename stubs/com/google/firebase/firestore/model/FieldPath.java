/*
 * Stand-in for Firestore's FieldPath: a dotted field path; KEY_PATH is the document key's path.
 */
package com.google.firebase.firestore.model;

public final class FieldPath {
    public static final FieldPath KEY_PATH = new FieldPath("__name__");

    private final String path;

    public FieldPath(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldPath && ((FieldPath) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
