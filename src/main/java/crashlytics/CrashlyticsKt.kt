package crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import firebase.AppContextHolder

/**
 * Ignores the receiver and returns the shared FirebaseCrashlytics instance on every access.
 */
val AppContextHolder.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
