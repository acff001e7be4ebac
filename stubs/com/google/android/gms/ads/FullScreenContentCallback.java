// Plain stand-in for the ads SDK's FullScreenContentCallback; onAdDismissedFullScreenContent() is
// called when the ad is dismissed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void F() {
    }

    public void H() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
