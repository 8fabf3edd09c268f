// Stand-in for measurement.NameValueTask: hands the client's name value to a BlockingResult on the worker thread.
package measurement;

public final class NameValueTask extends ValueTask {
    public NameValueTask(MeasurementClient client, BlockingResult result) {
        super(client, result, c -> c.nameValue);
    }
}
