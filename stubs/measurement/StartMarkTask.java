// Stand-in for measurement.StartMarkTask: opens the mark of a name.
package measurement;

public final class StartMarkTask implements Runnable {
    private final MeasurementClient client;
    private final String name;

    public StartMarkTask(MeasurementClient client, String name) {
        this.client = client;
        this.name = name;
    }

    @Override
    public void run() {
        synchronized (client) {
            client.openMarks.add(name);
        }
    }
}
