// Stand-in for Glide's ImageViewTarget: keeps the request given to it and shows a plain
// placeholder in its view (no network, no decoding).
package com.bumptech.glide.request.target;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import com.bumptech.glide.request.BaseRequestOptions;

public abstract class ImageViewTarget {
    public static final int PLACEHOLDER_COLOR = 0xFF9E9E9E;
    public final ImageView view;
    public Object model;
    public BaseRequestOptions options;

    protected ImageViewTarget(ImageView view) {
        this.view = view;
    }

    public void show(Object model, BaseRequestOptions options) {
        this.model = model;
        this.options = options;
        view.setImageDrawable(new ColorDrawable(PLACEHOLDER_COLOR));
    }
}
