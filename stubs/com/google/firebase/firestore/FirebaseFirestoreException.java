/*
 * Stand-in for FirebaseFirestoreException: a failed request.
 */
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    /**
     * No error code is kept, unlike Firestore's exception.
     */
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
