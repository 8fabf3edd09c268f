package helpers;

import com.bridarex.bridarex.PoliticaPrivacidadeInicialActivity;

/**
 * Closes the app after the privacy policy is rejected on the first screen, as
 * PrivacyRejectFinishListener does on the main screen.
 */
public final class PrivacyRejectionHandler {
    private PrivacyRejectionHandler() {
    }

    public static void handle(PoliticaPrivacidadeInicialActivity activity) {
        activity.finish();
        activity.finishAffinity();
    }
}
