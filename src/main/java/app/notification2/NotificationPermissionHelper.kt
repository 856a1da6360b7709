/*
 * Decides whether the notification permission still needs asking and asks for it, recording the
 * request in user preferences. It is needed only on API 33 or higher when it has not yet been
 * asked. requestPermission suspends until the permission response arrives.
 */
package app.notification2

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import androidx.fragment.app.Fragment
import app.logging.Logger
import app.settings3.UserPreferences
import com.github.florent37.runtimepermission.RuntimePermission
import fr.melrovik.app.base.DeviceSdk
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class NotificationPermissionHelper(private val appPreferencesLocalDataSource: UserPreferences) {

  companion object {
    private val TAG = NotificationPermissionHelper::class.java.simpleName
  }

  fun isPermissionNeeded(): Boolean {
    return (DeviceSdk.getSdkVersion() >= Build.VERSION_CODES.TIRAMISU
        && !appPreferencesLocalDataSource.isNotificationPermissionAsked)
      .also {
        Logger.logDebug(TAG, "isNotificationPermissionNeeded: ${it}")
      }
  }

  @SuppressLint("InlinedApi")
  suspend fun requestPermission(fragment: Fragment): Boolean {
    Logger.logDebug(TAG, "requestNotificationPermission")

    return suspendCoroutine { continuation ->
      if (DeviceSdk.getSdkVersion() < Build.VERSION_CODES.TIRAMISU) {
        // Below API 33 no runtime permission is needed, so the call resumes with true immediately.
        continuation.resume(true)
      } else {
        // The request is marked as asked before the prompt appears, so isPermissionNeeded turns
        // false even while it is still pending.
        appPreferencesLocalDataSource.setNotificationPermissionAsked(true)
        RuntimePermission
          .askPermission(fragment, Manifest.permission.POST_NOTIFICATIONS)
          .onAccepted { Logger.logDebug(TAG, "askPermission, permission accepted") }
          .onDenied { Logger.logDebug(TAG, "askPermission, permission denied") }
          .onForeverDenied { Logger.logDebug(TAG, "askPermission, permission denied forever") }
          .onResponse { continuation.resume(it.isAccepted) }
          .ask()
      }
    }
  }
}
