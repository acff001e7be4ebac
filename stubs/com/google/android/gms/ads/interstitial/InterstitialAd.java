// Plain stand-in for the ads SDK's InterstitialAd: load answers on the main thread with a new ad;
// show records the showing and, as no ad is drawn, dismisses it at once through the full-screen
// callback (onAdDismissedFullScreenContent() is the dismissal).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {

    public final String adUnitId;
    public Activity shownIn;
    FullScreenContentCallback callback;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback loadCallback) {
        // Loading always succeeds, so onAdFailedToLoad is never called here, unlike the SDK.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        shownIn = activity;
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
