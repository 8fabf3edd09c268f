package com.bridarex.bridarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import com.bridarex.bridarex.work.NotifyWork;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/** Reads the daily-notification work that the app schedules (test helper). */
final class PendingNotification {
    static final String NAME = "appName_notification_work";
    static final long HOUR = 3_600_000L;

    /** The one ENQUEUED request of the unique work: NotifyWork with input id 0. */
    static WorkSpec only(Context ctx) throws Exception {
        List<WorkInfo> pending = new ArrayList<>();
        for (WorkInfo info : WorkManager.getInstance(ctx).getWorkInfosForUniqueWork(NAME).get()) {
            if (info.getState() == WorkInfo.State.ENQUEUED) {
                pending.add(info);
            }
        }
        assertEquals("pending requests of " + NAME, 1, pending.size());
        WorkSpec spec = CompletableFuture.supplyAsync(() -> WorkManagerImpl.getInstance(ctx).getWorkDatabase()
                .workSpecDao().getWorkSpec(pending.get(0).getId().toString())).get(); // off the main thread
        assertEquals(NotifyWork.class.getName(), spec.workerClassName);
        assertEquals(0, spec.input.getKeyValueMap().get("appName_notification_id"));
        return spec;
    }

    /** Asserts the one pending request's delay lies in (min, max]. */
    static void assertDelay(Context ctx, long min, long max) throws Exception {
        long delay = only(ctx).initialDelay;
        assertTrue("delay " + delay + " not in (" + min + ", " + max + "]", delay > min && delay <= max);
    }

    /** {hour, minute} of the time hoursAhead hours from now. */
    static int[] fromNow(int hoursAhead) {
        Calendar now = Calendar.getInstance();
        return new int[] {(now.get(Calendar.HOUR_OF_DAY) + hoursAhead) % 24, now.get(Calendar.MINUTE)};
    }
}
