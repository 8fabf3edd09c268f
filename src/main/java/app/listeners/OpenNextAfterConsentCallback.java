package app.listeners;

import android.util.Log;

import com.bridarex.bridarex.PoliticaAnuncioIniciaActivity;

import x6.v0_2;

/**
 * Dismiss callback for the consent form on the start screen. It moves on only when the consent
 * status reads 3; otherwise the user stays here.
 */
public final class OpenNextAfterConsentCallback implements s8.b_2.a_2 {
    public final PoliticaAnuncioIniciaActivity activity;
    public OpenNextAfterConsentCallback(PoliticaAnuncioIniciaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        PoliticaAnuncioIniciaActivity activity = this.activity;
        ma.e.f(activity, "this$0");
        v0_2 consentInformation = activity.informacaoConsentimento;
        // Throws if the consent info was never set on the activity.
        if (consentInformation == null) {
            ma.e.i("informacaoConsentimento");
            throw null;
        }
        if (consentInformation.a() == 3) {
            activity.abrirProximaAtividade();
            Log.d("Testes - PoliticaAnuncioIniciaActivity", "abrirProximaAtividade - Pedido Enviado 2");
        }
    }
}
