/*
 * Stand-in for AndroidX LocalBroadcastManager: broadcasts inside the app. Receivers are
 * registered in map b (receiver -> its records) and map c (action -> records); b(intent) hands
 * the intent to the live matching receivers on the main thread.
 */
package d1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

public final class a_2 {
    private static a_2 instance;

    private final Context context;
    public final HashMap<BroadcastReceiver, ArrayList<c_2>> b = new HashMap<>();
    public final HashMap<String, ArrayList<c_2>> c = new HashMap<>();

    private a_2(Context context) {
        this.context = context;
    }

    public static synchronized a_2 a(Context context) {
        if (instance == null)
            instance = new a_2(context.getApplicationContext());
        return instance;
    }

    /** Sends the intent; false when no receiver matches it. */
    public boolean b(Intent intent) {
        ArrayList<c_2> targets = new ArrayList<>();
        synchronized (b) {
            ArrayList<c_2> records = c.get(intent.getAction());
            if (records != null) {
                for (c_2 record : records) {
                    if (record.a.match(intent.getAction(), intent.resolveTypeIfNeeded(context.getContentResolver()),
                            intent.getScheme(), intent.getData(), intent.getCategories(), "a_2") >= 0)
                        targets.add(record);
                }
            }
        }
        if (targets.isEmpty())
            return false;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (c_2 record : targets) {
                // A receiver unregistered since the send is skipped.
                if (!record.d)
                    record.b.onReceive(context, intent);
            }
        });
        return true;
    }

    /** One registration: the filter, the receiver, and d once it is unregistered. */
    public static final class c_2 {
        public final IntentFilter a;
        public final BroadcastReceiver b;
        public boolean d;

        public c_2(IntentFilter filter, BroadcastReceiver receiver) {
            a = filter;
            b = receiver;
        }
    }
}
