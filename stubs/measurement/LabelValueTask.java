// Stand-in for measurement.LabelValueTask: hands the client's label value to a BlockingResult on the worker thread.
package measurement;

public final class LabelValueTask implements Runnable {
    private final MeasurementClient client;
    private final BlockingResult result;

    public LabelValueTask(MeasurementClient client, BlockingResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        String value;
        synchronized (client) {
            value = client.labelValue;
        }
        result.deliver(value);
    }
}
