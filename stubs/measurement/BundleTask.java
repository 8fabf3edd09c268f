// Stand-in for measurement.BundleTask: sets the client's string values from a posted bundle.
package measurement;

import android.os.Bundle;

/** Each of the four keys present in the bundle replaces that value (null clears it); others stay. */
public final class BundleTask implements Runnable {
    public static final String KEY_CACHED_VALUE = "cached_value";
    public static final String KEY_APP_VALUE = "app_value";
    public static final String KEY_NAME_VALUE = "name_value";
    public static final String KEY_LABEL_VALUE = "label_value";

    private final MeasurementClient client;
    private final Bundle bundle;

    public BundleTask(MeasurementClient client, Bundle bundle) {
        this.client = client;
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    @Override
    public void run() {
        synchronized (client) {
            if (bundle.containsKey(KEY_CACHED_VALUE)) {
                client.cachedValue = bundle.getString(KEY_CACHED_VALUE);
            }
            if (bundle.containsKey(KEY_APP_VALUE)) {
                client.appValue = bundle.getString(KEY_APP_VALUE);
            }
            if (bundle.containsKey(KEY_NAME_VALUE)) {
                client.nameValue = bundle.getString(KEY_NAME_VALUE);
            }
            if (bundle.containsKey(KEY_LABEL_VALUE)) {
                client.labelValue = bundle.getString(KEY_LABEL_VALUE);
            }
        }
    }
}
