// Stand-in helper for the measurement value tasks: hands one of the client's string values to a
// BlockingResult on the worker thread.
package measurement;

import java.util.function.Function;

abstract class ValueTask implements Runnable {
    private final MeasurementClient client;
    private final BlockingResult result;
    private final Function<MeasurementClient, String> field;

    ValueTask(MeasurementClient client, BlockingResult result, Function<MeasurementClient, String> field) {
        this.client = client;
        this.result = result;
        this.field = field;
    }

    @Override
    public void run() {
        String value;
        synchronized (client) {
            value = field.apply(client);
        }
        result.deliver(value);
    }
}
