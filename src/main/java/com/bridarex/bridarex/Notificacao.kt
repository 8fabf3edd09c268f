package com.bridarex.bridarex

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import callbacks.PermissionResultCallback
import com.bridarex.bridarex.databinding.ActivityNotificacaoBinding
import java.util.Calendar
import app.listeners.NoOpTouchListener
import app.listeners.NotificationDisableListener
import app.listeners.NotificationEnableListener

/**
 * Screen for picking the daily notification time and the notification permission. Time is stored
 * as "hour" (0–23) and "minute" keys.
 */
class Notificacao : AppCompatActivity() {
    @JvmField
    var notificationPermissionGranted: Boolean = false
    lateinit var binding: ActivityNotificacaoBinding
    lateinit var sharedPreferences: SharedPreferences
    lateinit var checkNotificationPermission: ActivityResultLauncher<String>


    companion object {
        const val DEFAULT_MODE = Activity.MODE_PRIVATE

    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        supportRequestWindowFeature(
            Window.FEATURE_NO_TITLE
        )
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = ActivityNotificacaoBinding.inflate(
            layoutInflater
        )
        setContentView(
            binding.root
        )

        // The default preferences, the same file from which both splash screens read the time
        // when they schedule the notification.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // A missing flag counts as first launch. The first branch writes 06:30 and clears the
        // flag, so every later launch takes the else branch.
        if (sharedPreferences.getBoolean("isFirstTime", true)) {
            // First launch: store the default time 06:30
            val editor = sharedPreferences.edit()
            editor.putInt("hour", 6)
            editor.putInt("minute", 30)
            editor.putBoolean("isFirstTime", false)
            editor.apply()
        } else {
            val savedHour = sharedPreferences.getInt("hour", 6)
            val savedMinute = sharedPreferences.getInt("minute", 30)
            val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            val currentMinute = Calendar.getInstance().get(Calendar.MINUTE)
            // Either branch leaves the picker on the current clock time, because the else case
            // only runs when the saved time equals it. onResume then replaces it with the saved
            // time.
            if (savedHour != currentHour || savedMinute != currentMinute) {
                binding.timePickerView.hour = currentHour
                binding.timePickerView.minute = currentMinute
            } else {
                binding.timePickerView.hour = savedHour
                binding.timePickerView.minute = savedMinute
            }
        }

        binding.timePickerView.setOnTouchListener(NoOpTouchListener.INSTANCE)

        // Initialize the permission launcher
        checkNotificationPermission =
            registerForActivityResult(ActivityResultContracts.RequestPermission(),
                PermissionResultCallback(this))

        // Set onClickListener for "Disable Notifications" button
        binding.disableNotificationsButton.setOnClickListener(
            NotificationDisableListener(this,)
        )

        binding.doneButton.setOnClickListener(
            NotificationEnableListener(this,

            ))

        // Check notification permission upon creation
        requestNotificationPermission()


        // hour and minute stay 0–23 and 0–59 whatever this display mode is.
        binding.timePickerView.setIs24HourView(true)

    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the flag follows permission changes made while
        // away. It does not ask again: closing the permission dialog resumes the screen, and only
        // onCreate and the done button ask.
        notificationPermissionGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

        // Load the saved time values into the TimePickerView
        val savedHour = sharedPreferences.getInt("hour", 6)
        val savedMinute = sharedPreferences.getInt("minute", 30)
        val currentTimePickerHour = binding.timePickerView.hour
        val currentTimePickerMinute = binding.timePickerView.minute

        // Writes only on a mismatch. Example: saved 06:30 with the picker on 14:05 sets the picker
        // to 06:30.
        if (savedHour != currentTimePickerHour || savedMinute != currentTimePickerMinute) {
            binding.timePickerView.hour = savedHour
            binding.timePickerView.minute = savedMinute
        }
    }

    /**
     * Sets notificationPermissionGranted and asks for POST_NOTIFICATIONS only when missing. It
     * relies on the launcher being registered in onCreate, which the Activity Result API requires
     * before the activity starts.
     */
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                notificationPermissionGranted = true
            } else {
                // Permission is not granted, request it from the user
                notificationPermissionGranted = false
                // The outcome arrives later in PermissionResultCallback, so the flag stays false
                // until then.
                checkNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            // For versions below Android 13, permission is automatically granted
            notificationPermissionGranted = true
        }
    }
}
