/*
 * Checks the start screen's consent information when its consent form closes, and opens the next
 * screen and logs that request only for an OBTAINED status. Unlike ConsentBackCallback, it does
 * not reload the form, so a dismissal without consent schedules nothing more here.
 */
package app.listeners;

import android.util.Log;

import com.bridarex.bridarex.PoliticaAnuncioIniciaActivity;

import com.google.android.ump.ConsentInformation;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Dismiss callback for the consent form on the start screen. It moves on only when consent was
 * obtained; otherwise the user stays here.
 */
public final class OpenNextAfterConsentCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final PoliticaAnuncioIniciaActivity activity;
    public OpenNextAfterConsentCallback(PoliticaAnuncioIniciaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        PoliticaAnuncioIniciaActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ConsentInformation consentInformation = activity.informacaoConsentimento;
        // informacaoConsentimento must already be assigned on the activity; otherwise Kotlin's
        // uninitialized-property exception is thrown.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("informacaoConsentimento");
            throw null;
        }
        // The FormError is not read, so a dismissal that reports an error still moves on when the
        // status is OBTAINED.
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
            activity.abrirProximaAtividade();
            Log.d("Testes - PoliticaAnuncioIniciaActivity", "abrirProximaAtividade - Pedido Enviado 2");
        }
    }
}
