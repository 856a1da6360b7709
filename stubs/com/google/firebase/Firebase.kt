// Stand-in for com.google.firebase.Firebase (Firebase's Kotlin entry point, in firebase-common). The
// app's Firebase services are plain stand-ins (their files say why) that keep what they are sent on
// this machine; nothing leaves it.
package com.google.firebase

object Firebase
