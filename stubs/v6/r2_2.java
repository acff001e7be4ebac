// Plain stand-in for the ads SDK's initializer (MobileAds): b() the one instance; c(context,
// listener) starts the SDK once and tells the listener, if any, on the main thread.
package v6;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class r2_2 {

    static r2_2 instance;
    public Context context;

    public static synchronized r2_2 b() {
        if (instance == null) {
            instance = new r2_2();
        }
        return instance;
    }

    public synchronized void c(Context context, OnInitializationCompleteListener listener) {
        if (this.context == null) {
            // Only the application context is kept and nothing is started, whereas
            // MobileAds.initialize starts the SDK.
            this.context = context.getApplicationContext();
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
        }
    }
}
