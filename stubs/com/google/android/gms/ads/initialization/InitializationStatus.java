// Stand-in for the Google Mobile Ads SDK type
// com.google.android.gms.ads.initialization.InitializationStatus: an empty status token.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
    public InitializationStatus() {}
}
