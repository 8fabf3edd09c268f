// Stand-in for measurement.LabelValueTask: hands the client's label value to a BlockingResult on the worker thread.
package measurement;

public final class LabelValueTask extends ValueTask {
    public LabelValueTask(MeasurementClient client, BlockingResult result) {
        super(client, result, c -> c.labelValue);
    }
}
