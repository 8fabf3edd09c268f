// Stand-in for the User Messaging Platform interface com.google.android.ump.ConsentForm:
// a consent form that can be shown.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
