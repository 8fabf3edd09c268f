/*
 * Applies the ad request configuration captured at construction once Mobile Ads reports that
 * initialization is complete. The status argument is ignored, so the configuration is set on any
 * completion.
 */
package app.listeners;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import kotlin.jvm.internal.Intrinsics;

public final class MessageAdsConsentInitListener implements OnInitializationCompleteListener {
    public final RequestConfiguration requestConfiguration;
    public MessageAdsConsentInitListener(RequestConfiguration requestConfiguration) {
        this.requestConfiguration = requestConfiguration;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        RequestConfiguration requestConfiguration = this.requestConfiguration;
        // Kotlin's null check throws here if the listener was built with a null configuration.
        Intrinsics.checkNotNullParameter(requestConfiguration, "$requestConfiguration");
        MobileAds.setRequestConfiguration(requestConfiguration);
    }
}
