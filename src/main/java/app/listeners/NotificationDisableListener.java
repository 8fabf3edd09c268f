package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.bridarex.bridarex.Notificacao;
import com.bridarex.bridarex.R;

import androidx.work.WorkManager;

public final class NotificationDisableListener implements android.view.View.OnClickListener {
    public final Notificacao activity;

    public NotificationDisableListener(Notificacao activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Cancels the unique work "appName_notification_work"; the cancel runs on WorkManager's
        // task executor, so the labels below switch before it finishes.
        WorkManager.getInstance(activity).cancelUniqueWork("appName_notification_work");
        ((TextView) activity.findViewById(R.id.Ativado)).setVisibility(View.GONE);
        ((TextView) activity.findViewById(R.id.Desativado)).setVisibility(View.VISIBLE);
    }
}
