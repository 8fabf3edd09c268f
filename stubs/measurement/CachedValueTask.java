// Stand-in for measurement.CachedValueTask: hands the client's cached value to a BlockingResult on the worker thread.
package measurement;

public final class CachedValueTask implements Runnable {
    private final MeasurementClient client;
    private final BlockingResult result;

    public CachedValueTask(MeasurementClient client, BlockingResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        String value;
        synchronized (client) {
            value = client.cachedValue;
        }
        result.deliver(value);
    }
}
