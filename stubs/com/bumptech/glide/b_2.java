// Stand-in for Glide's entry point (Glide.with): no network, no decoding.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    private static b_2 glide;

    /** Glide.with(context): a request manager on the one loader. */
    public static i_2 e(Context context) {
        synchronized (b_2.class) {
            if (glide == null)
                glide = new b_2();
        }
        return new i_2(glide, context);
    }
}
