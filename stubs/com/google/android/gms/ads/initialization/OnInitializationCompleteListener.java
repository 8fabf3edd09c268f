// Stand-in for the Google Mobile Ads SDK interface
// com.google.android.gms.ads.initialization.OnInitializationCompleteListener: called when init completes.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
