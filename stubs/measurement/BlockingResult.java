// Stand-in for measurement.BlockingResult: a one-shot string that one thread delivers and another awaits.
package measurement;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BlockingResult {
    private final CountDownLatch delivered = new CountDownLatch(1);
    private volatile String value;

    void deliver(String value) {
        this.value = value;
        delivered.countDown();
    }

    /** The delivered value, or null if none arrives within ms milliseconds. */
    public String awaitString(long ms) {
        try {
            return delivered.await(ms, TimeUnit.MILLISECONDS) ? value : null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
