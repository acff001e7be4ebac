// Stand-in for Glide's RequestBuilder: keeps the request as it is built; into() hands it to the
// target, which shows a placeholder (no network, no decoding).
package com.bumptech.glide;

import android.content.Context;

public final class h_2<T> extends y3.a_2 {
    public final b_2 glide;
    public final i_2 requestManager;
    public final Class<T> U;
    public final Context context;
    public Object model;

    public h_2(b_2 glide, i_2 requestManager, Class<T> transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.U = transcodeClass;
        this.context = context;
    }

    /** load(url) */
    public h_2<T> v(String url) {
        model = url;
        return this;
    }

    /** into(target, options) */
    public z3.e_2 u(z3.e_2 target, y3.a_2 options) {
        target.a(model, options);
        return target;
    }
}
