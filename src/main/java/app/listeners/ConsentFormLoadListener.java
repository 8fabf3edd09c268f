package app.listeners;

import android.util.Log;

import com.bridarex.bridarex.PoliticaAnuncioIniciaActivity;

import x6.v0_2;

/**
 * Receives the loaded consent form for the start screen and either shows it or opens the next
 * screen.
 */
public final class ConsentFormLoadListener implements s8.f_2.b_2 {
    public final PoliticaAnuncioIniciaActivity activity;
    public ConsentFormLoadListener(PoliticaAnuncioIniciaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(s8.b_2 formulario_consentimento) {
        PoliticaAnuncioIniciaActivity activity = this.activity;
        ma.e.f(activity, "this$0");
        // Stored first, because the branch below reads the form back from the activity.
        activity.formularioConsentimento = formulario_consentimento;
        v0_2 consentInformation = activity.informacaoConsentimento;
        if (consentInformation == null) {
            ma.e.i("informacaoConsentimento");
            throw null;
        }
        // For status 2 the form is shown and navigation waits for OpenNextAfterConsentCallback.
        // Any other status opens the next screen at once.
        if (consentInformation.a() == 2) {
            s8.b_2 consentForm = activity.formularioConsentimento;
            if (consentForm == null) {
                ma.e.i("formularioConsentimento");
                throw null;
            }
            OpenNextAfterConsentCallback dismissedListener = new OpenNextAfterConsentCallback(activity);
            ((x6.j_2) consentForm).a(activity, dismissedListener);
            return;
        }
        activity.abrirProximaAtividade();
        Log.d("Testes - PoliticaAnuncioIniciaActivity", "abrirProximaAtividade - Pedido Enviado 3");
    }
}
