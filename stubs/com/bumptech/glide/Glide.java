// Stand-in for Glide's entry point (Glide.with): no network, no decoding.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private static Glide glide;

    /** Glide.with(context): a request manager on the one loader. */
    public static RequestManager with(Context context) {
        synchronized (Glide.class) {
            if (glide == null)
                glide = new Glide();
        }
        // A new manager each call, unlike Glide, which reuses one per context.
        return new RequestManager(glide, context);
    }
}
