// Stand-in for the User Messaging Platform class com.google.android.ump.UserMessagingPlatform:
// gives the shared consent information and a form whose show() stands for the user agreeing.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return SharedConsentInformation.INSTANCE;
    }

    public static void loadConsentForm(Context context,
            OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        // Unlike the real library, loading never fails here, and the form's show displays nothing:
        // it just records consent as obtained and reports dismissal without error.
        Handler main = new Handler(Looper.getMainLooper());
        ConsentForm form = (activity, listener) -> {
            SharedConsentInformation.INSTANCE.setConsentStatus(
                    ConsentInformation.ConsentStatus.OBTAINED);
            main.post(() -> listener.onConsentFormDismissed(null));
        };
        main.post(() -> onSuccess.onConsentFormLoadSuccess(form));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
