// Stand-in for the User Messaging Platform's internal ConsentInformation implementation:
// holds the app's one consent status; an update always answers "not required" (posted).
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
        status = ConsentStatus.NOT_REQUIRED;
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }
}
