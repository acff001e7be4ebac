// Plain stand-in for the ads SDK's banner AdView: keeps its unit, size and last request, and takes
// the banner's height on screen. No ad is fetched or drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public String adUnitId;
    public AdSize adSize;
    public AdRequest request;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(0xFFE0E0E0);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public void loadAd(AdRequest request) {
        // Unit and size are not checked here, while the SDK throws without them.
        this.request = request;
    }
}
