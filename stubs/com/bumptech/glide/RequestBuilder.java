// Stand-in for Glide's RequestBuilder: keeps the request as it is built; into() hands it to the
// target, which shows a placeholder (no network, no decoding).
package com.bumptech.glide;

import android.content.Context;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;

public final class RequestBuilder<T> extends BaseRequestOptions {
    public final Glide glide;
    public final RequestManager requestManager;
    public final Class<T> transcodeClass;
    public final Context context;
    public Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    public RequestBuilder<T> load(String url) {
        model = url;
        return this;
    }

    public ImageViewTarget into(ImageViewTarget target, BaseRequestOptions options) {
        // No check that load() was called, so a null model passes through, where Glide throws.
        target.show(model, options);
        return target;
    }
}
