// Plain stand-in for the ads SDK's AdSize: a banner size in dp. a(context, widthDp) gives the
// anchored banner of that width, with the standard banner height of 50 dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize a(Context context, int widthDp) {
        return new AdSize(widthDp, 50);
    }
}
