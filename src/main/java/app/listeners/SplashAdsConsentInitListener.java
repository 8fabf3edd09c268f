package app.listeners;

import com.google.android.gms.ads.MobileAds;

/**
 * Splash callback used alongside consent. The status is ignored, and the configuration captured at
 * construction is passed each time.
 */
public final class SplashAdsConsentInitListener implements q5.b_2 {
    public final m5.m_2 requestConfiguration;
    public SplashAdsConsentInitListener(m5.m_2 requestConfiguration) {
        this.requestConfiguration = requestConfiguration;
    }

    @Override
    public final void a(q5.a_2 status) {
        m5.m_2 requestConfiguration = this.requestConfiguration;
        ma.e.f(requestConfiguration, "$requestConfiguration");
        MobileAds.c(requestConfiguration);
        MobileAds.b();
    }
}
