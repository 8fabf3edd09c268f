// Stand-in for the User Messaging Platform's internal ConsentInformation implementation:
// holds the app's one consent status; an update answers "not required" (posted) unless
// consent was already obtained through the form.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

final class SharedConsentInformation implements ConsentInformation {
    static final SharedConsentInformation INSTANCE = new SharedConsentInformation();

    private int status = ConsentStatus.UNKNOWN;

    private SharedConsentInformation() {}

    @Override
    public int getConsentStatus() {
        return status;
    }

    void setConsentStatus(int status) {
        this.status = status;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess,
            OnConsentInfoUpdateFailureListener onFailure) {
        // No server to ask: consent is not required, unless the form has already recorded it.
        if (status != ConsentStatus.OBTAINED) {
            status = ConsentStatus.NOT_REQUIRED;
        }
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }
}
