/*
 * Stand-in for ExoPlayer's HandlerWrapper: a handler on a looper, and its messages.
 */
package util;

import android.os.Handler;
import android.os.Looper;

/**
 * This stub is a concrete class offering only obtainMessage, unlike ExoPlayer's HandlerWrapper
 * interface.
 */
public final class HandlerWrapper {
    private final Handler handler;

    public HandlerWrapper(Looper looper, Handler.Callback callback) {
        this.handler = new Handler(looper, callback);
    }

    public Message obtainMessage(int what, Object obj) {
        return new Message(handler.obtainMessage(what, obj));
    }

    public static final class Message {
        private final android.os.Message message;

        Message(android.os.Message message) {
            this.message = message;
        }

        public void sendToTarget() {
            message.sendToTarget();
        }
    }
}
