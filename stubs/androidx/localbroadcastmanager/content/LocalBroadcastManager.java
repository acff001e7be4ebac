/*
 * Stand-in for AndroidX LocalBroadcastManager: broadcasts inside the app. Receivers are
 * registered in mReceivers (receiver -> its records) and mActions (action -> records);
 * sendBroadcast hands the intent to the live matching receivers on the main thread.
 */
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;

    private final Context context;
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> mReceivers = new HashMap<>();
    public final HashMap<String, ArrayList<ReceiverRecord>> mActions = new HashMap<>();

    private LocalBroadcastManager(Context context) {
        this.context = context;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null)
            instance = new LocalBroadcastManager(context.getApplicationContext());
        return instance;
    }

    /** Sends the intent; false when no receiver matches it. */
    public boolean sendBroadcast(Intent intent) {
        ArrayList<ReceiverRecord> targets = new ArrayList<>();
        synchronized (mReceivers) {
            ArrayList<ReceiverRecord> records = mActions.get(intent.getAction());
            if (records != null) {
                for (ReceiverRecord record : records) {
                    if (record.filter.match(intent.getAction(), intent.resolveTypeIfNeeded(context.getContentResolver()),
                            intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcastManager") >= 0)
                        targets.add(record);
                }
            }
        }
        if (targets.isEmpty())
            return false;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ReceiverRecord record : targets) {
                // A receiver unregistered since the send is skipped.
                if (!record.dead)
                    record.receiver.onReceive(context, intent);
            }
        });
        return true;
    }

    /** One registration: the filter, the receiver, and dead once it is unregistered. */
    public static final class ReceiverRecord {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;
        public boolean dead;

        public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }
}
