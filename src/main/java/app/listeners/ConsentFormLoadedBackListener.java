package app.listeners;

import com.bridarex.bridarex.PoliticaAnuncioMainActivity;

import x6.v0_2;

/**
 * Main-screen counterpart of ConsentFormLoadListener. Status 2 shows the form; any other status
 * goes back.
 */
public final class ConsentFormLoadedBackListener implements s8.f_2.b_2 {
    public final PoliticaAnuncioMainActivity activity;
    public ConsentFormLoadedBackListener(PoliticaAnuncioMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(s8.b_2 formulario_consentimento) {
        PoliticaAnuncioMainActivity activity = this.activity;
        ma.e.f(activity, "this$0");
        activity.formularioConsentimento = formulario_consentimento;
        v0_2 consentInformation = activity.informacaoConsentimento;
        if (consentInformation == null) {
            ma.e.i("informacaoConsentimento");
            throw null;
        }
        if (consentInformation.a() == 2) {
            s8.b_2 consentForm = activity.formularioConsentimento;
            if (consentForm == null) {
                ma.e.i("formularioConsentimento");
                throw null;
            }
            // ConsentBackCallback loads the form again on dismissal, so show and reload repeat
            // while the status stays 2.
            ConsentBackCallback dismissedListener = new ConsentBackCallback(activity);
            ((x6.j_2) consentForm).a(activity, dismissedListener);
            return;
        }
        activity.onBackPressed();
    }
}
