/*
 * Stand-in for Firestore's Executors: DIRECT_EXECUTOR runs directly.
 */
package com.google.firebase.firestore.util;

public final class Executors {
    public static final DirectExecutor DIRECT_EXECUTOR = new DirectExecutor();
}
