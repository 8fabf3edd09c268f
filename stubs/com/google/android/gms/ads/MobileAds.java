// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.MobileAds:
// keeps the request configuration and reports initialization complete (posted to the main looper).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static RequestConfiguration requestConfiguration;

    private MobileAds() {}

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        if (requestConfiguration == null) {
            return new RequestConfiguration.Builder().build();
        }
        return requestConfiguration;
    }

    /**
     * The context is ignored and nothing is initialized. The listener gets an empty status in a
     * later main-looper task, whereas the SDK also reports per-adapter statuses.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
