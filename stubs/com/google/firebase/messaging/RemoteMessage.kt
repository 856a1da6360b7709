// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging; see
// FirebaseMessagingService.kt): a push message as its data payload, the key-value pairs it carries.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
