// Stand-in for measurement.ScopedBundleTask: stores (or, for a null bundle, removes) the bundle scoped under origin and name.
package measurement;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class ScopedBundleTask implements Runnable {
    private final MeasurementClient client;
    private final String origin;
    private final String name;
    private final Bundle bundle;

    public ScopedBundleTask(MeasurementClient client, String origin, String name, Bundle bundle) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.bundle = bundle == null ? null : new Bundle(bundle);
    }

    @Override
    public void run() {
        synchronized (client) {
            Map<String, Bundle> byName = client.scoped.get(origin);
            if (bundle != null) {
                if (byName == null) {
                    byName = new HashMap<>();
                    client.scoped.put(origin, byName);
                }
                byName.put(name, bundle);
            } else if (byName != null) {
                byName.remove(name);
            }
        }
    }
}
