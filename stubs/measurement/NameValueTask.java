// Stand-in for measurement.NameValueTask: hands the client's name value to a BlockingResult on the worker thread.
package measurement;

public final class NameValueTask implements Runnable {
    private final MeasurementClient client;
    private final BlockingResult result;

    public NameValueTask(MeasurementClient client, BlockingResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        String value;
        synchronized (client) {
            value = client.nameValue;
        }
        result.deliver(value);
    }
}
