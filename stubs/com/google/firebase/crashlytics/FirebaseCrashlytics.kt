// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics). Maven Central serves
// it, but it doesn't start here: its registrar is found through its library manifest, which the
// build doesn't merge, it needs the build id that its Gradle plugin writes, and it uploads reports to
// Google's servers. This one keeps the log lines, custom keys, user id and recorded exceptions it is
// sent, in memory on this machine (from any thread at once), and only while collection is enabled;
// nothing leaves it.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    val logs: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    val customKeys: MutableMap<String, Any> = java.util.concurrent.ConcurrentHashMap()
    val recordedExceptions: MutableList<Throwable> = java.util.Collections.synchronizedList(mutableListOf())
    var userId: String? = null
        private set
    var isCrashlyticsCollectionEnabled: Boolean = true
        private set

    fun log(message: String) {
        if (isCrashlyticsCollectionEnabled) logs += message
    }

    fun setCustomKey(key: String, value: String) { customKeys[key] = value }
    fun setCustomKey(key: String, value: Boolean) { customKeys[key] = value }
    fun setCustomKey(key: String, value: Int) { customKeys[key] = value }
    fun setCustomKey(key: String, value: Long) { customKeys[key] = value }
    fun setCustomKey(key: String, value: Double) { customKeys[key] = value }

    fun recordException(throwable: Throwable) {
        if (isCrashlyticsCollectionEnabled) recordedExceptions += throwable
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        isCrashlyticsCollectionEnabled = enabled
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
