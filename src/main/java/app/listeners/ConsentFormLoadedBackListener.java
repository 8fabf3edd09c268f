/*
 * Stores the consent form loaded for the main ad-policy screen on the activity, then uses the
 * activity's consent information to choose between showing it and going back. It pairs with
 * ConsentBackCallback: each dismissal without obtained consent starts a new load, and that load
 * ends here again.
 */
package app.listeners;

import com.bridarex.bridarex.PoliticaAnuncioMainActivity;

import com.google.android.ump.ConsentInformation;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Main-screen counterpart of ConsentFormLoadListener. A required consent shows the form; any
 * other status goes back.
 */
public final class ConsentFormLoadedBackListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final PoliticaAnuncioMainActivity activity;
    public ConsentFormLoadedBackListener(PoliticaAnuncioMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm formulario_consentimento) {
        PoliticaAnuncioMainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Kept on the activity so the REQUIRED branch below shows this same form.
        activity.formularioConsentimento = formulario_consentimento;
        ConsentInformation consentInformation = activity.informacaoConsentimento;
        // Kotlin's uninitialized-property exception is thrown if informacaoConsentimento was never
        // set; the throw null after it is unreachable.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("informacaoConsentimento");
            throw null;
        }
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            ConsentForm consentForm = activity.formularioConsentimento;
            if (consentForm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("formularioConsentimento");
                throw null;
            }
            // ConsentBackCallback loads the form again on dismissal, so show and reload repeat
            // while consent stays required.
            ConsentBackCallback dismissedListener = new ConsentBackCallback(activity);
            consentForm.show(activity, dismissedListener);
            return;
        }
        // Reached for every status other than REQUIRED, including NOT_REQUIRED, OBTAINED and
        // UNKNOWN.
        activity.onBackPressed();
    }
}
