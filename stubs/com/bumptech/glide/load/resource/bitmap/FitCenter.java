// Stand-in for Glide's FitCenter transformation (nothing is decoded: it only names the choice).
package com.bumptech.glide.load.resource.bitmap;

public final class FitCenter {
}
