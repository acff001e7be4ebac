// Plain stand-in for the ads SDK's AdRequest (no ad service is rebuilt): an ad request.
package com.google.android.gms.ads;

public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
