// Stand-in for Firebase Cloud Messaging's service (com.google.firebase:firebase-messaging). Maven
// Central serves it, but it registers through its library manifest, which the build doesn't merge,
// and it receives pushes through Google Play services and Google's servers. Here nothing arrives
// from outside: a message reaches onMessageReceived only when the app's own code or a test delivers
// it to the service.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}
}
