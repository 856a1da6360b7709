/*
 * Exposes the shared FirebaseCrashlytics instance as an extension property on Firebase.
 */
package crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
