// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.FullScreenContentCallback:
// full-screen ad callbacks with empty default bodies.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdShowedFullScreenContent() {}

    public void onAdImpression() {}

    public void onAdClicked() {}
}
