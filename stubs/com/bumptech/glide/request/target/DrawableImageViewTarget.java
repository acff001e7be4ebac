// Stand-in for Glide's DrawableImageViewTarget.
package com.bumptech.glide.request.target;

import com.bumptech.glide.request.target.ImageViewTarget;

import android.widget.ImageView;

/**
 * Final here, unlike Glide's class, so it cannot be subclassed.
 */
public final class DrawableImageViewTarget extends ImageViewTarget {
    public DrawableImageViewTarget(ImageView view) {
        super(view);
    }
}
