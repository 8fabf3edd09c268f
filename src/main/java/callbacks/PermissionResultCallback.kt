package callbacks

import androidx.activity.result.ActivityResultCallback

import com.bridarex.bridarex.Notificacao

/**
 * Result of Notificacao's notification-permission request: records whether it was granted.
 */
class PermissionResultCallback(private val activity: Notificacao) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        activity.notificationPermissionGranted = result
    }
}
