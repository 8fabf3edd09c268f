// Stand-in for measurement.AppValueTask: hands the client's app value to a BlockingResult on the worker thread.
package measurement;

public final class AppValueTask extends ValueTask {
    public AppValueTask(MeasurementClient client, BlockingResult result) {
        super(client, result, c -> c.appValue);
    }
}
