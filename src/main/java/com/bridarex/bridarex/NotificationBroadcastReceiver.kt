/*
 * Turns the player notification's button broadcasts into clicks on PlayerActivity's own buttons,
 * so each control reuses the click handling already wired there. Every media action first reads
 * PlayerActivity.isForeground: when true, the matching ImageView is found in the activity returned
 * by getOrCreate and clicked; when false, the app's notifications are cancelled. The dismiss
 * action is accepted and does nothing.
 */
package com.bridarex.bridarex

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.ImageView

class NotificationBroadcastReceiver : BroadcastReceiver() {
    @SuppressLint("Range")
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or an intent without an action returns here before any branch; an action
        // that matches none of the five strings falls through the when with no effect, since there
        // is no else branch.
        when (intent?.action ?: return) {
            "com.bridarex.bridarex.PlayerActivity.ACTION_NEXT" -> {

                if (PlayerActivity.isForeground) {
                    // If PlayerActivity is in the foreground, perform button click
                    Log.d("Testes - NotificationBroadcastReceiver", "Next button clicked")
                    // The layout of the activity from getOrCreate must contain next_button as an
                    // ImageView, because findViewById is used without a null check. performClick
                    // runs that view's click listener synchronously, inside onReceive.
                    PlayerActivity.getOrCreate().findViewById<ImageView>(R.id.next_button).performClick()
                } else {
                    // If PlayerActivity is not in the foreground, cancel notifications
                    val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.cancel(10)
                    // cancelAll removes every notification this app has posted, the one with id 10
                    // included, so a control tapped while the player is not in front clears the
                    // player notification instead of acting on playback.
                    notificationManager.cancelAll()
                    notificationManager.cancel(10)
                }
            }

            "com.bridarex.bridarex.PlayerActivity.ACTION_PREV" -> {
                if (PlayerActivity.isForeground) {
                    // If PlayerActivity is in the foreground, perform button click
                    Log.d("Testes - NotificationBroadcastReceiver", "Previous button clicked")
                    PlayerActivity.getOrCreate().findViewById<ImageView>(R.id.prev_button).performClick()
                } else {
                    // If PlayerActivity is not in the foreground, cancel notifications
                    val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.cancel(10)
                    notificationManager.cancelAll()
                    notificationManager.cancel(10)
                }
            }
            "com.bridarex.bridarex.PlayerActivity.ACTION_PLAY" -> {
                if (PlayerActivity.isForeground) {
                    // If PlayerActivity is in the foreground, perform button click
                    Log.d("Testes - NotificationBroadcastReceiver", "1 Play button clicked")
                    // The play branch logs before the lookup, after it and after the click, so the
                    // log shows which of the three steps was reached.
                    val playButton = PlayerActivity.getOrCreate().findViewById<ImageView>(R.id.play_button)
                    Log.d("Testes - NotificationBroadcastReceiver", "2 Play button clicked")
                    playButton.performClick()
                    Log.d("Testes - NotificationBroadcastReceiver", "3 Play button clicked")
                } else {
                    // If PlayerActivity is not in the foreground, cancel notifications
                    val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.cancel(10)
                    notificationManager.cancelAll()
                    notificationManager.cancel(10)
                }
            }

            "com.bridarex.bridarex.PlayerActivity.ACTION_PAUSE" -> {
                if (PlayerActivity.isForeground) {
                    // If PlayerActivity is in the foreground, perform button click
                    Log.d("Testes - NotificationBroadcastReceiver", "pause button clicked")
                    PlayerActivity.getOrCreate().findViewById<ImageView>(R.id.pause_button).performClick()
                } else {
                    // If PlayerActivity is not in the foreground, cancel notifications
                    val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.cancel(10)
                    notificationManager.cancelAll()
                    notificationManager.cancel(10)
                }
            }
            "com.bridarex.bridarex.PlayerActivity.ACTION_DISMISS_NOTIFICATION" -> {
            }
        }
    }
}
