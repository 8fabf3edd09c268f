/*
 * Builds and posts a custom media notification for the album playing in PlayerActivity. Each call
 * to invoke() sets up the channel and a tap intent that reopens PlayerActivity with the album's
 * extras. It then reads the current item and playing state from the activity's exoPlayer, fills a
 * RemoteViews layout, and wires the play, pause, next, previous and dismiss controls to broadcasts
 * for NotificationBroadcastReceiver. The notification is a snapshot of the player at call time, so
 * it only changes when invoke() runs again.
 */
package app.listeners

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.bridarex.bridarex.NotificationBroadcastReceiver
import com.bridarex.bridarex.PlayerActivity
import com.bridarex.bridarex.R


/**
 * Holds only constructor values; nothing is cached between calls, so every call rebuilds every
 * part of the notification.
 */
class MediaNotificationTask(
    private val context: Context,
    private val albumTitle: String,
    private val audioUrls: Array<String>,
    private val trackTitles: kotlin.collections.List<String>?,
    private val activity: PlayerActivity
) {
    /**
     * Uses the operator form, so an instance is run by calling it like a function.
     */
    operator fun invoke() {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannel =
            NotificationChannel(
                "media_notification_channel",
                "Media Notification Channel",
                NotificationManager.IMPORTANCE_LOW,
            )
        // Creating a channel whose id already exists does not change its importance, so repeated
        // calls reuse the one channel.
        notificationManager.createNotificationChannel(notificationChannel)

        val notificationBuilder = NotificationCompat.Builder(context, "media_notification_channel")

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val playerActivityIntent = Intent(context, PlayerActivity::class.java).apply {
            // With SINGLE_TOP, a PlayerActivity already on top of its task gets these extras
            // through onNewIntent instead of a second instance.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("album_title", albumTitle)
            putExtra("audio_urls", audioUrls)
            // A null track list stays null in the extra. Otherwise the titles are joined with
            // commas, the one String that PlayerActivity splits.
            putExtra("track_title", trackTitles?.joinToString(","))
        }
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. FLAG_UPDATE_CURRENT
        // puts this album's extras into a PendingIntent that an earlier album left.
        val playerActivityPendingIntent = PendingIntent.getActivity(
            context, 0, playerActivityIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The album title is set on every call; the track title below is set only when a matching
        // entry exists.
        val remoteViews = RemoteViews(context.packageName, R.layout.notification_media)
        remoteViews.setTextViewText(R.id.notification_album_title, albumTitle)

        val currentMediaItemIndex = activity.exoPlayer.currentMediaItemIndex
        val mediaPosition = activity.exoPlayer.getCurrentPosition()

        // A null title list counts as size 0, so no track title is set. With 3 titles, indexes 0
        // to 2 show a title, while index 3 leaves the track title view as the layout defines it.
        if (currentMediaItemIndex < (trackTitles?.size ?: 0)) {
            val currentTrackTitle = trackTitles?.get(currentMediaItemIndex)
            remoteViews.setTextViewText(
                R.id.notification_track_title,
                "$currentTrackTitle "
            )
        }

        // Create intents for the buttons
        val playIntent =
            Intent(context, NotificationBroadcastReceiver::class.java).apply {
                action = "com.bridarex.bridarex.PlayerActivity.ACTION_PLAY"
            }
        // Play, pause and dismiss all use request code 0. They still stay separate PendingIntents
        // because their actions differ, and PendingIntent matching compares actions.
        val playPendingIntent =
            PendingIntent.getBroadcast(context, 0, playIntent, PendingIntent.FLAG_IMMUTABLE)
        val pauseIntent =
            Intent(context, NotificationBroadcastReceiver::class.java).apply {
                action = "com.bridarex.bridarex.PlayerActivity.ACTION_PAUSE"
            }
        val pausePendingIntent =
            PendingIntent.getBroadcast(context, 0, pauseIntent, PendingIntent.FLAG_IMMUTABLE)
        val nextIntent =
            Intent(context, NotificationBroadcastReceiver::class.java).apply {
                action = "com.bridarex.bridarex.PlayerActivity.ACTION_NEXT"
            }
        // Next uses request code 1 and previous uses code 2. Each is also set apart by its own
        // action.
        val nextPendingIntent =
            PendingIntent.getBroadcast(context, 1, nextIntent, PendingIntent.FLAG_IMMUTABLE)
        val prevIntent =
            Intent(context, NotificationBroadcastReceiver::class.java).apply {
                action = "com.bridarex.bridarex.PlayerActivity.ACTION_PREV"
            }
        val prevPendingIntent =
            PendingIntent.getBroadcast(context, 2, prevIntent, PendingIntent.FLAG_IMMUTABLE)
        val dismissIntent =
            Intent(context, NotificationBroadcastReceiver::class.java).apply {
                action = "com.bridarex.bridarex.PlayerActivity.ACTION_DISMISS_NOTIFICATION"
            }
        val dismissPendingIntent =
            PendingIntent.getBroadcast(context, 0, dismissIntent, PendingIntent.FLAG_IMMUTABLE)
        // The delete intent fires when the user clears the notification, and sends the dismiss
        // action to the receiver.
        notificationBuilder.setDeleteIntent(dismissPendingIntent)


        remoteViews.setOnClickPendingIntent(R.id.notification_play_button, playPendingIntent)
        Log.d("Testes - PlayerActivity", "Notifica\u00e7\u00e3o - Play/Pause 1")
        remoteViews.setOnClickPendingIntent(R.id.notification_pause_button, pausePendingIntent)
        Log.d("Testes - PlayerActivity", "Notifica\u00e7\u00e3o - Play/Pause 1")
        remoteViews.setOnClickPendingIntent(R.id.notification_next_button, nextPendingIntent)
        Log.d("Testes - PlayerActivity", "Notifica\u00e7\u00e3o - Next 1")
        remoteViews.setOnClickPendingIntent(R.id.notification_prev_button, prevPendingIntent)
        Log.d("Testes - PlayerActivity", "Notifica\u00e7\u00e3o - Prev 1")
        // isPlaying is read once, so the icon and visibility branches below both work from the
        // same state.
        val state = activity.exoPlayer.isPlaying
        // Show the play or the pause button depending on the player state
        if (state) {
            remoteViews.setImageViewResource(
                R.id.notification_play_button,
                R.drawable.ic_play
            )
            Log.d("Testes - PlayerActivity", "Notifica\u00e7\u00e3o - Play 2")
        } else {
            remoteViews.setImageViewResource(
                R.id.notification_pause_button,
                R.drawable.ic_pause
            )
            Log.d("Testes - PlayerActivity", "Notifica\u00e7\u00e3o - Pause 2")
        }
        // When isPlaying is true, play is hidden and pause is shown, so exactly one of the two is ever
        // visible.
        if (state) {
            remoteViews.setViewVisibility(
                R.id.notification_play_button,
                View.GONE
            )
            remoteViews.setViewVisibility(R.id.notification_pause_button, View.VISIBLE)
        } else {
            remoteViews.setViewVisibility(R.id.notification_play_button, View.VISIBLE)
            remoteViews.setViewVisibility(
                R.id.notification_pause_button,
                View.GONE
            )
        }
        // The next and previous icons do not depend on the player state, so they are set the same
        // way on every call.
        remoteViews.setImageViewResource(
            R.id.notification_next_button,
            R.drawable.ic_next
        )
        Log.d("Testes - PlayerActivity", "Notifica\u00e7\u00e3o - Next 2")
        remoteViews.setImageViewResource(
            R.id.notification_prev_button,
            R.drawable.ic_prev
        )
        Log.d("Testes - PlayerActivity", "Notifica\u00e7\u00e3o - Prev 2")

        notificationBuilder.setContent(remoteViews)
        notificationBuilder.setContentIntent(playerActivityPendingIntent)
        // The small icon is always the play drawable, whatever state the buttons show.
        notificationBuilder.setSmallIcon(R.drawable.ic_play)
        // The builder priority only governs devices without channels. On devices with channels,
        // the LOW importance of the channel decides instead.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW)

        // Reusing id 10 replaces the notification already posted under that id, so one media
        // notification shows at a time.
        notificationManager.notify(10, notificationBuilder.build())
    }

}
