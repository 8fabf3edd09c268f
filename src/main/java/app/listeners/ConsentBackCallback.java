/*
 * Reacts to the consent form closing on the main ad-policy screen by reading the activity's shared
 * consent information. An OBTAINED status goes back. Any other status loads the form again through
 * ConsentFormLoadedBackListener, which may show it and register this callback once more.
 */
package app.listeners;

import com.applovin.exoplayer2.a.s0_2;
import com.bridarex.bridarex.PoliticaAnuncioMainActivity;

import com.google.android.ump.ConsentInformation;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentBackCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final PoliticaAnuncioMainActivity activity;
    public ConsentBackCallback(PoliticaAnuncioMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        PoliticaAnuncioMainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ConsentInformation consentInformation = activity.informacaoConsentimento;
        // informacaoConsentimento must already be set on the activity when the form closes;
        // otherwise Kotlin's uninitialized-property exception is thrown, and the throw after it is
        // never reached.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("informacaoConsentimento");
            throw null;
        }
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
            activity.onBackPressed();
            return;
        }
        // Consent is still not obtained: the form is loaded again.
        UserMessagingPlatform.loadConsentForm(activity, new ConsentFormLoadedBackListener(activity), new s0_2(activity));
    }
}
