// Stand-in for measurement.EventTask: records an event (origin, name, params) and counts it under its name.
package measurement;

import android.os.Bundle;

public final class EventTask implements Runnable {
    private final MeasurementClient client;
    private final String origin;
    private final String name;
    private final Bundle params;

    /** With copyParams the params are copied now, so later changes by the caller are not seen. */
    public EventTask(MeasurementClient client, String origin, String name, Bundle params, boolean copyParams) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params == null ? new Bundle() : copyParams ? new Bundle(params) : params;
    }

    @Override
    public void run() {
        synchronized (client) {
            client.events.add(new Object[] {origin, name, params});
            client.count(name);
        }
    }
}
