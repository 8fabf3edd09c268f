/*
 * Exposes the measurement interface by forwarding every call to one MeasurementClient. Calls that
 * record data wrap their arguments in a task and post it to the client, returning at once. Count,
 * id, entry and value lookups call the client directly and return its answer. The four string
 * getters post a task with a BlockingResult and then block the caller until the task fills it or
 * the wait runs out.
 */
package app.analytics.bridge;

import android.os.Bundle;

import common.MeasurementApi;

import java.util.List;
import java.util.Map;

import measurement.AppValueTask;
import measurement.BlockingResult;
import measurement.BundleTask;
import measurement.CachedValueTask;
import measurement.EndMarkTask;
import measurement.EventTask;
import measurement.LabelValueTask;
import measurement.MeasurementClient;
import measurement.NameValueTask;
import measurement.ScopedBundleTask;
import measurement.StartMarkTask;

public final class MeasurementBridge implements MeasurementApi {
    /**
     * Set once by the constructor and shared by every method; each posted task is also handed this
     * client so it can act on it when it runs.
     */
    public final MeasurementClient delegate;

    public MeasurementBridge(MeasurementClient client) {
        this.delegate = client;
    }

    @Override
    public final void postBundle(Bundle bundle) {
        MeasurementClient client = this.delegate;
        client.post(new BundleTask(client, bundle));
    }

    @Override
    public final void postEvent(String origin, String name, Bundle bundle) {
        MeasurementClient client = this.delegate;
        // The trailing true is fixed here; callers of postEvent cannot choose it.
        client.post(new EventTask(client, origin, name, bundle, true));
    }

    @Override
    public final void postScopedBundle(String origin, String name, Bundle bundle) {
        MeasurementClient client = this.delegate;
        client.post(new ScopedBundleTask(client, origin, name, bundle));
    }

    @Override
    public final long generateId() {
        // Runs on the calling thread instead of being posted, unlike the write methods.
        return this.delegate.generateId();
    }

    @Override
    public final int getCount(String name) {
        return this.delegate.getCount(name);
    }

    @Override
    public final String getCachedValue() {
        MeasurementClient client = this.delegate;
        // The caller and the posted task share this object: the task stores the value into it, and
        // the caller waits on it below.
        BlockingResult result = new BlockingResult();
        client.post(new CachedValueTask(client, result));
        // waits at most 50 ms for the posted task to deliver the value
        return result.awaitString(50L);
    }

    @Override
    public final String getAppValue() {
        MeasurementClient client = this.delegate;
        BlockingResult result = new BlockingResult();
        client.post(new AppValueTask(client, result));
        // This wait is 500 ms, ten times the cached-value wait above.
        return result.awaitString(500L);
    }

    @Override
    public final String getNameValue() {
        MeasurementClient client = this.delegate;
        BlockingResult result = new BlockingResult();
        client.post(new NameValueTask(client, result));
        return result.awaitString(500L);
    }

    @Override
    public final String getLabelValue() {
        MeasurementClient client = this.delegate;
        BlockingResult result = new BlockingResult();
        client.post(new LabelValueTask(client, result));
        return result.awaitString(500L);
    }

    @Override
    public final void markStart(String name) {
        MeasurementClient client = this.delegate;
        client.post(new StartMarkTask(client, name));
    }

    @Override
    public final void markEnd(String name) {
        MeasurementClient client = this.delegate;
        client.post(new EndMarkTask(client, name));
    }

    @Override
    public final List getEntries(String origin, String name) {
        return this.delegate.getEntries(origin, name);
    }

    @Override
    public final Map getValues(String origin, String name, boolean includeInternal) {
        return this.delegate.getValues(origin, name, includeInternal);
    }
}
