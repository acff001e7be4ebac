// Stand-in for Glide's RequestManager: holds the loader (s) and the context (t).
package com.bumptech.glide;

import android.content.Context;

public final class i_2 {
    public final b_2 s;
    public final Context t;

    public i_2(b_2 glide, Context context) {
        this.s = glide;
        this.t = context;
    }
}
