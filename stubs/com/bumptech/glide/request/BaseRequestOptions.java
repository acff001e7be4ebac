// Stand-in for Glide's BaseRequestOptions: the option flags and the chosen transformation.
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class BaseRequestOptions implements Cloneable {
    /** Bit set of the options given; 2048 is the transformation. */
    public int fields;
    /** Whether a transformation may be applied. */
    public boolean isTransformationAllowed = true;
    /** Whether the transformation only scales. */
    public boolean isScaleOnlyOrNoTransform;
    public DownsampleStrategy downsampleStrategy;
    public Object transformation;

    public static boolean isSet(int fields, int flag) {
        return (fields & flag) != 0;
    }

    public BaseRequestOptions optionalTransform(DownsampleStrategy strategy, Object transformation) {
        // Here isScaleOnlyOrNoTransform is left as it was, while Glide sets it false when a
        // transformation is added.
        downsampleStrategy = strategy;
        this.transformation = transformation;
        fields |= 2048;
        return this;
    }

    @Override
    public BaseRequestOptions clone() {
        try {
            return (BaseRequestOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
