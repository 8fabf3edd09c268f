// Stand-in for measurement.CachedValueTask: hands the client's cached value to a BlockingResult on the worker thread.
package measurement;

public final class CachedValueTask extends ValueTask {
    public CachedValueTask(MeasurementClient client, BlockingResult result) {
        super(client, result, c -> c.cachedValue);
    }
}
