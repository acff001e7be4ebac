// Stand-in for Glide's BitmapImageViewTarget.
package com.bumptech.glide.request.target;

import com.bumptech.glide.request.target.ImageViewTarget;

import android.widget.ImageView;

/**
 * Final here, unlike Glide's class, so it cannot be subclassed.
 */
public final class BitmapImageViewTarget extends ImageViewTarget {
    public BitmapImageViewTarget(ImageView view) {
        super(view);
    }
}
