/*
 * Schedules a daily-time notification when notification permission is recorded as granted. It
 * saves the time picked in the activity's picker, turns it into a delay until the next occurrence
 * of that time, and enqueues a delayed one-time NotifyWork request carrying the notification id.
 * The unique-work name matches the one the disable listener cancels, so the two listeners switch
 * the same job and the same Ativado/Desativado labels. Without permission, Android 13 and later
 * ask for POST_NOTIFICATIONS; older versions do nothing.
 */
package app.listeners;

import android.Manifest;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bridarex.bridarex.Notificacao;
import com.bridarex.bridarex.R;
import com.bridarex.bridarex.work.NotifyWork;

import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;


public final class NotificationEnableListener implements android.view.View.OnClickListener {
    public final Notificacao activity;

    public NotificationEnableListener(Notificacao activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.notificationPermissionGranted) {
            SharedPreferences.Editor editor = activity.sharedPreferences.edit();
            // The picker hour is 0 to 23. The keys "hour" and "minute" keep the chosen time, and
            // apply() writes them in the background.
            editor.putInt("hour", activity.binding.timePickerView.getHour());
            editor.putInt("minute", activity.binding.timePickerView.getMinute());
            editor.apply();
            HashMap hashMap = new HashMap();
            hashMap.put("appName_notification_id", 0);
            Data inputData = new Data(hashMap);
            Data.toByteArrayInternal(inputData);
            Calendar calendar = Calendar.getInstance();
            // The picked time is set to a whole minute.
            calendar.set(Calendar.HOUR_OF_DAY, activity.binding.timePickerView.getHour());
            calendar.set(Calendar.MINUTE, activity.binding.timePickerView.getMinute());
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // a time already past today is scheduled for tomorrow
            if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                // Example: at 09:30, picking 08:00 gives 08:00 today, which is already past, so it
                // moves to 08:00 tomorrow.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            // The delay is in milliseconds from the current clock. Taking the example above, this
            // gives 22.5 hours, or 81,000,000 ms.
            long timeInMillis = calendar.getTimeInMillis() - System.currentTimeMillis();
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(NotifyWork.class);
            OneTimeWorkRequest.Builder delayedBuilder = builder.setInitialDelay(timeInMillis, TimeUnit.MILLISECONDS);
            delayedBuilder.setInputData(inputData);
            OneTimeWorkRequest request = delayedBuilder.build();
            WorkManager scheduler = WorkManager.getInstance(activity);
            // Unique work: each click replaces the pending request, under the name that
            // NotificationDisableListener cancels.
            scheduler.enqueueUniqueWork("appName_notification_work", ExistingWorkPolicy.REPLACE, request);
            ((TextView) activity.findViewById(R.id.Ativado)).setVisibility(View.VISIBLE);
            ((TextView) activity.findViewById(R.id.Desativado)).setVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The permission result comes back through the activity's launcher, not through this
            // listener.
            activity.checkNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }
}
