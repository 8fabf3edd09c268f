/*
 * When Mobile Ads initialization completes, passes the configuration held since construction to
 * MobileAds.setRequestConfiguration. The InitializationStatus is not inspected, so the setting is
 * applied whatever the reported result.
 */
package app.listeners;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import kotlin.jvm.internal.Intrinsics;

public final class MessageAdsInitListener implements OnInitializationCompleteListener {
    public final RequestConfiguration requestConfiguration;
    public MessageAdsInitListener(RequestConfiguration requestConfiguration) {
        this.requestConfiguration = requestConfiguration;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        RequestConfiguration requestConfiguration = this.requestConfiguration;
        // A null configuration fails this Kotlin check before MobileAds is called.
        Intrinsics.checkNotNullParameter(requestConfiguration, "$requestConfiguration");
        MobileAds.setRequestConfiguration(requestConfiguration);
    }
}
