package app.listeners;

import com.applovin.exoplayer2.dispatch.s0_2;
import com.bridarex.bridarex.PoliticaAnuncioMainActivity;

import x6.v0_2;

/**
 * Dismiss callback for the consent form on the main screen.
 */
public final class ConsentBackCallback implements s8.b_2.a_2 {
    public final PoliticaAnuncioMainActivity activity;
    public ConsentBackCallback(PoliticaAnuncioMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        PoliticaAnuncioMainActivity activity = this.activity;
        ma.e.f(activity, "this$0");
        v0_2 consentInformation = activity.informacaoConsentimento;
        if (consentInformation == null) {
            ma.e.i("informacaoConsentimento");
            throw null;
        }
        if (consentInformation.a() == 3) {
            activity.onBackPressed();
        }
        // This is not an else branch. The form is loaded again even after onBackPressed has run.
        s8.f_2.a(activity, new ConsentFormLoadedBackListener(activity), new s0_2(activity));
    }
}
