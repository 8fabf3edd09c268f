/*
 * WorkManager job that posts one notification per run. It makes sure the channel exists and builds
 * an intent that opens SplashMensagemActivity in a fresh task. It then posts the notification
 * under the id from the input data and reports success.
 */
package com.bridarex.bridarex.work

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.bridarex.bridarex.R
import com.bridarex.bridarex.SplashMensagemActivity

/**
 * Posts the daily notification on its own channel, under the id given as
 * appName_notification_id. Tapping it opens SplashMensagemActivity.
 */
class NotifyWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        // Missing input gives id 0; posting again with the same id replaces a notification still
        // on screen.
        val id = inputData.getInt("appName_notification_id", 0)
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Runs on every job; creating a channel whose id already exists adds no second channel.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                "daily_notification_channel",
                applicationContext.getString(R.string.notificacao_canal),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
        val intent = Intent(applicationContext, SplashMensagemActivity::class.java).apply {
            // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TASK
            // drops the app's existing task so the splash screen becomes its root.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // Request code 0 and an equal intent on each run give the same PendingIntent; recent
        // Android versions require a mutability flag such as FLAG_IMMUTABLE.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(applicationContext, "daily_notification_channel")
            .setSmallIcon(R.drawable.ic_play)
            .setContentTitle(applicationContext.getString(R.string.app_name))
            .setContentText(applicationContext.getString(R.string.notificacao_texto))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        notificationManager.notify(id, notification)
        // Success is returned unconditionally, so WorkManager does not retry this job.
        return Result.success()
    }
}
