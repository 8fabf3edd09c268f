package app.listeners;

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

    public NotificationEnableListener(Notificacao notificacao) {
        this.activity = notificacao;
    }

    @Override
    public final void onClick(View view) {
        Notificacao this$0 = this.activity;
        int i = Notificacao.DEFAULT_MODE;
        // Without permission the click schedules nothing: on API 33+ it asks for
        // POST_NOTIFICATIONS, and below 33 it does nothing.
        if (this$0.notificationPermissionGranted) {
            Calendar instance = Calendar.getInstance();
            // Calendar fields 11, 12, 13 and 14 are hour of day, minute, second and millisecond;
            // the picked time is set to a whole minute.
            instance.set(11, this$0.binding.timePickerView.getHour());
            instance.set(12, this$0.binding.timePickerView.getMinute());
            instance.set(13, 0);
            instance.set(14, 0);
            SharedPreferences sharedPreferences = this$0.sharedPreferences;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The picked hour and minute are stored under "hour" and "minute"; apply writes them
            // asynchronously.
            editor.putInt("hour", this$0.binding.timePickerView.getHour());
            editor.putInt("minute", this$0.binding.timePickerView.getMinute());
            editor.apply();
            HashMap hashMap = new HashMap();
            // The work input holds only "appName_notification_id" set to 0.
            hashMap.put("appName_notification_id", 0);
            Data inputData = new Data(hashMap);
            Data.toByteArrayInternal(inputData);
            instance.getTimeInMillis();
            System.currentTimeMillis();
            Calendar instance2 = Calendar.getInstance();
            instance2.set(11, this$0.binding.timePickerView.getHour());
            instance2.set(12, this$0.binding.timePickerView.getMinute());
            instance2.set(13, 0);
            instance2.set(14, 0);
            // a time already past today is scheduled for tomorrow
            if (instance2.getTimeInMillis() < System.currentTimeMillis()) {
                // Field 5 is day of month.
                instance2.add(5, 1);
            }
            // Example: at 20:00 with 07:30 picked, the target is 07:30 tomorrow and the delay is
            // 11.5 h = 41,400,000 ms.
            long timeInMillis = instance2.getTimeInMillis() - System.currentTimeMillis();
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(NotifyWork.class);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // The delay is given in milliseconds.
            OneTimeWorkRequest.Builder delayedBuilder = builder.setInitialDelay(timeInMillis, timeUnit);
            delayedBuilder.setInputData(inputData);
            OneTimeWorkRequest request = delayedBuilder.build();
            WorkManager scheduler = WorkManager.getInstance(this$0);
            // Unique work: each click replaces the pending request, under the name that
            // NotificationDisableListener cancels.
            scheduler.enqueueUniqueWork("appName_notification_work", ExistingWorkPolicy.REPLACE, request);
            ((TextView) this$0.findViewById(R.id.Ativado)).setVisibility(0);
            ((TextView) this$0.findViewById(R.id.Desativado)).setVisibility(8);
        } else if (Build.VERSION.SDK_INT >= 33) {
            this$0.checkNotificationPermission.launch("android.permission.POST_NOTIFICATIONS");
        }
    }
}
