package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.bridarex.bridarex.Notificacao;
import com.bridarex.bridarex.R;

import androidx.work.WorkManager;

public final class NotificationDisableListener implements android.view.View.OnClickListener {
    public final Notificacao activity;

    public NotificationDisableListener(Notificacao notificacao) {
        this.activity = notificacao;
    }

    @Override
    public final void onClick(View view) {
        Notificacao this$0 = this.activity;
        int i = Notificacao.DEFAULT_MODE;
        // Cancels the unique work "appName_notification_work"; the cancel runs on WorkManager's
        // task executor, so the labels below switch before it finishes.
        WorkManager.getInstance(this$0).cancelUniqueWork("appName_notification_work");
        ((TextView) this$0.findViewById(R.id.Ativado)).setVisibility(8);
        ((TextView) this$0.findViewById(R.id.Desativado)).setVisibility(0);
    }
}
