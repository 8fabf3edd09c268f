package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.bridarex.bridarex.Notificacao;
import com.bridarex.bridarex.R;

import workexec.WorkTaskExecutor;

import workimpl.SchedulerImpl;

import workutils.CancelByNameTask;

public final class NotificationDisableListener implements android.view.View.OnClickListener {
    public final Notificacao activity;

    public NotificationDisableListener(Notificacao notificacao) {
        this.activity = notificacao;
    }

    @Override
    public final void onClick(View view) {
        Notificacao this$0 = this.activity;
        int i = Notificacao.DEFAULT_MODE;
        SchedulerImpl scheduler = SchedulerImpl.getInstance(this$0);
        // Cancels work by the name "appName_notification_work"; the cancel runs on the task
        // executor, so the labels below switch before it finishes.
        CancelByNameTask cancelTask = new CancelByNameTask(scheduler, "appName_notification_work", true);
        ((WorkTaskExecutor) scheduler.taskExecutor).execute(cancelTask);
        ((TextView) this$0.findViewById(R.id.Ativado)).setVisibility(8);
        ((TextView) this$0.findViewById(R.id.Desativado)).setVisibility(0);
    }
}
