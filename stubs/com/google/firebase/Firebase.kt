// Stand-in for com.google.firebase.Firebase (Firebase's Kotlin entry point). Firebase is not served
// by Maven Central: the app's Firebase services are plain stand-ins that keep what they are sent on
// this machine; nothing leaves it.
package com.google.firebase

object Firebase
