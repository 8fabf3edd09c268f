/*
 * Handles a failed consent-information request on the main ad-policy screen by running the
 * activity's back navigation, so the screen is left even when no consent status could be fetched.
 * The FormError argument is never read.
 */
package app.listeners;

import com.bridarex.bridarex.PoliticaAnuncioMainActivity;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.ump.FormError;
import com.google.android.ump.ConsentInformation;

/**
 * A failed consent-info request just runs the activity's back navigation.
 */
public final class BackPressListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final PoliticaAnuncioMainActivity activity;
    public BackPressListener(PoliticaAnuncioMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        PoliticaAnuncioMainActivity activity = this.activity;
        // Kotlin's null check throws here if the listener was built without an activity.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
