// Stand-in for the measurement client measurement.MeasurementClient: posted tasks run on one worker thread against its state.
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Tasks change the state on the worker thread while holding the client's lock; the direct reads
 * below take the same lock, so they see every task that has finished.
 */
public final class MeasurementClient {
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "measurement-worker");
        thread.setDaemon(true);
        return thread;
    });
    private final AtomicLong lastId = new AtomicLong();

    // State, guarded by this.
    /** Events in the order they ran: each is {origin, name, params}. */
    final List<Object[]> events = new ArrayList<>();
    /** Events and closed marks recorded under each name. */
    final Map<String, Integer> counts = new HashMap<>();
    /** Names whose mark has started and not yet ended. */
    final Set<String> openMarks = new HashSet<>();
    /** Scoped bundles by origin, then by name. */
    final Map<String, Map<String, Bundle>> scoped = new HashMap<>();
    String cachedValue;
    String appValue;
    String nameValue;
    String labelValue;

    /** Queues the task on the worker thread and returns at once. */
    public void post(Runnable task) {
        worker.execute(task);
    }

    /** 1, 2, 3, ...: never the same id twice from one client. */
    public long generateId() {
        return lastId.incrementAndGet();
    }

    public synchronized int getCount(String name) {
        Integer count = counts.get(name);
        return count == null ? 0 : count;
    }

    /** The params of the events recorded under origin and name, oldest first; null matches any. */
    public synchronized List getEntries(String origin, String name) {
        List<Bundle> result = new ArrayList<>();
        for (Object[] event : events) {
            if ((origin == null || origin.equals(event[0])) && (name == null || name.equals(event[1]))) {
                result.add(new Bundle((Bundle) event[2]));
            }
        }
        return result;
    }

    /**
     * The values of the bundle scoped under origin and name (of all of origin's bundles when name
     * is null), keys starting with "_" only when includeInternal.
     */
    @SuppressWarnings("deprecation") // Bundle.get is the only untyped read
    public synchronized Map getValues(String origin, String name, boolean includeInternal) {
        Map<String, Object> result = new HashMap<>();
        Map<String, Bundle> byName = scoped.get(origin);
        if (byName == null) {
            return result;
        }
        for (Map.Entry<String, Bundle> entry : byName.entrySet()) {
            if (name != null && !name.equals(entry.getKey())) {
                continue;
            }
            Bundle bundle = entry.getValue();
            for (String key : bundle.keySet()) {
                if (includeInternal || !key.startsWith("_")) {
                    result.put(key, bundle.get(key));
                }
            }
        }
        return result;
    }

    void count(String name) {
        counts.merge(name, 1, Integer::sum);
    }
}
