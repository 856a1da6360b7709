package fr.melrovik.app.modules.notification

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.batch.android.Batch
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FCMPushReceiver : FirebaseMessagingService(), LifecycleObserver {

    private val isAppForeground: Boolean
        get() {
            // STARTED or above means at least one activity is visible, so the process counts as
            // foreground.
            return ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        if (!isAppForeground) {
            // The app is in background, this notification will be handled by the Batch SDK
            // Here we are basically overriding firebase listener by using a wrapper
            Batch.Push.shouldDisplayPush(this, remoteMessage)
                .takeIf { it }?.let {
                    Batch.Push.displayNotification(this, remoteMessage)
                }
        }
    }
}
