// Stand-in for measurement.EndMarkTask: closes the open mark of a name, which then counts once under that name.
package measurement;

public final class EndMarkTask implements Runnable {
    private final MeasurementClient client;
    private final String name;

    public EndMarkTask(MeasurementClient client, String name) {
        this.client = client;
        this.name = name;
    }

    /** An end without an open start is ignored. */
    @Override
    public void run() {
        synchronized (client) {
            if (client.openMarks.remove(name)) {
                client.count(name);
            }
        }
    }
}
