// Stand-in for measurement.AppValueTask: hands the client's app value to a BlockingResult on the worker thread.
package measurement;

public final class AppValueTask implements Runnable {
    private final MeasurementClient client;
    private final BlockingResult result;

    public AppValueTask(MeasurementClient client, BlockingResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        String value;
        synchronized (client) {
            value = client.appValue;
        }
        result.deliver(value);
    }
}
