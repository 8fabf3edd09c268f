/*
 * Robolectric tests for MeasurementBridge over a real MeasurementClient: values, events, scoped
 * bundles and timing marks go in through the bridge, and reads come back through it. The second
 * test keeps the client busy with a sleeping task. This shows how long each kind of read waits
 * before it gives up with null.
 */
package app.analytics.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

import measurement.BundleTask;
import measurement.MeasurementClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementBridgeTest {
    private final MeasurementClient client = new MeasurementClient();
    private final MeasurementBridge bridge = new MeasurementBridge(client);

    /**
     * Posts one bundle that fills all four value keys, each tagged with the given suffix so a read
     * shows which post it came from.
     */
    private void setValues(String value) {
        Bundle values = new Bundle();
        values.putString(BundleTask.KEY_CACHED_VALUE, "cached " + value);
        values.putString(BundleTask.KEY_APP_VALUE, "app " + value);
        values.putString(BundleTask.KEY_NAME_VALUE, "name " + value);
        values.putString(BundleTask.KEY_LABEL_VALUE, "label " + value);
        bridge.postBundle(values);
    }

    @Test
    public void writesAndMarksReachTheClientAndReadsAnswer() {
        setValues("1");
        Bundle params = new Bundle();
        params.putString("screen", "home");
        bridge.postEvent("app", "open", params);
        // Changed after posting; the entry read below must still hold "home", so the bridge cannot
        // keep the caller's Bundle as it is.
        params.putString("screen", "changed after posting");
        Bundle scoped = new Bundle();
        scoped.putString("user", "u1");
        // The underscore-prefixed key is expected to be left out of getValues, which returns only
        // user.
        scoped.putString("_internal", "i");
        bridge.postScopedBundle("app", "profile", scoped);
        bridge.markStart("load");
        bridge.markEnd("load");
        // An end without a start must not count: getCount("never started") below is 0.
        bridge.markEnd("never started");

        // Each string read is a task queued after the writes, so it sees them all.
        assertEquals("app 1", bridge.getAppValue());
        assertEquals("name 1", bridge.getNameValue());
        assertEquals("label 1", bridge.getLabelValue());
        assertEquals("cached 1", bridge.getCachedValue());

        // One postEvent counts once under its event name, and one start and end pair counts once
        // under its mark name.
        assertEquals(1, bridge.getCount("open"));
        assertEquals(1, bridge.getCount("load"));
        assertEquals(0, bridge.getCount("never started"));
        List<?> entries = bridge.getEntries("app", "open");
        assertEquals(1, entries.size());
        assertEquals("home", ((Bundle) entries.get(0)).getString("screen"));
        assertEquals(Collections.singletonMap("user", "u1"), bridge.getValues("app", "profile", false));
        assertNotEquals(bridge.generateId(), bridge.generateId());
    }

    @Test
    public void cachedValueWaitsOnly50msOthers500ms() {
        setValues("2");
        client.post(() -> sleep(250)); // the worker is busy for 250 ms

        assertNull(bridge.getCachedValue()); // gave up after 50 ms
        // Worked timing: the cached read gave up after 50 ms, which leaves about 200 ms of the 250
        // ms task, well inside the 500 ms this read waits.
        assertEquals("app 2", bridge.getAppValue()); // still within 500 ms

        client.post(() -> sleep(1000));
        // A 1000 ms task outlasts the 500 ms wait, so the name read also returns null.
        assertNull(bridge.getNameValue()); // 500 ms run out
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, which catching InterruptedException clears.
            Thread.currentThread().interrupt();
        }
    }
}
