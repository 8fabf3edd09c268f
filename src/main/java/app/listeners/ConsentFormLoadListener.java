/*
 * Receives the consent form loaded on the start ad-policy screen, stores it on the activity and
 * uses the activity's consent information to choose between showing it and moving on. Showing the
 * form hands control to OpenNextAfterConsentCallback, which opens the next screen only once
 * consent is obtained.
 */
package app.listeners;

import android.util.Log;

import com.bridarex.bridarex.PoliticaAnuncioIniciaActivity;

import com.google.android.ump.ConsentInformation;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoadListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final PoliticaAnuncioIniciaActivity activity;
    public ConsentFormLoadListener(PoliticaAnuncioIniciaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm formulario_consentimento) {
        PoliticaAnuncioIniciaActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The form is stored before the status check, so the REQUIRED branch reads this same form
        // back from the field.
        activity.formularioConsentimento = formulario_consentimento;
        ConsentInformation consentInformation = activity.informacaoConsentimento;
        // Kotlin's uninitialized-property exception is thrown when the consent information was
        // never assigned; the throw after it is unreachable.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("informacaoConsentimento");
            throw null;
        }
        // When consent is required the form is shown and navigation waits for OpenNextAfterConsentCallback.
        // Any other status opens the next screen at once.
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            ConsentForm consentForm = activity.formularioConsentimento;
            if (consentForm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("formularioConsentimento");
                throw null;
            }
            OpenNextAfterConsentCallback dismissedListener = new OpenNextAfterConsentCallback(activity);
            consentForm.show(activity, dismissedListener);
            return;
        }
        activity.abrirProximaAtividade();
        // The number 3 in the log separates this direct path from the dismiss path in
        // OpenNextAfterConsentCallback, which logs 2.
        Log.d("Testes - PoliticaAnuncioIniciaActivity", "abrirProximaAtividade - Pedido Enviado 3");
    }
}
