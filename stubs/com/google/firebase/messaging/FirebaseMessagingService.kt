// Stand-in for Firebase Cloud Messaging's service (com.google.firebase:firebase-messaging). Maven
// Central serves it, but it registers through its library manifest, which the build doesn't merge,
// and it receives pushes through Google Play services and Google's servers. Here nothing arrives
// from outside: a message reaches onMessageReceived only when the app's own code or a test delivers
// it to the service, as the real service gets it: an intent whose extras are the message's data
// (Firebase's own keys, "google."/"gcm." ones, "from", "message_type" and "collapse_key", left out),
// handled at once on the calling thread.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.extras?.let { extras ->
            val keys = extras.keySet().filterNot { it.startsWith("google.") || it.startsWith("gcm.") || it in FIREBASE_KEYS }
            onMessageReceived(RemoteMessage(keys.associateWith { extras.get(it)?.toString().orEmpty() }))
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    private companion object {
        val FIREBASE_KEYS = setOf("from", "message_type", "collapse_key")
    }
}
