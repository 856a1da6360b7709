/*
 * Checks update availability through the Play Core update manager, turning its listener-based task
 * into a suspend call that yields a Result.
 */
package app.update2

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Implementation of [AppUpdateService] which queries the Google Play Store
 * for app update availability information.
 */
class PlayStoreAppUpdateService(private val context: Context) : AppUpdateService {

    /**
     * Suspends until one of the listeners resumes; a failed lookup comes back as Result.failure
     * instead of being thrown.
     */
    override suspend fun isAppUpdateAvailable(): Result<Boolean> = suspendCoroutine { continuation ->
        val manager = AppUpdateManagerFactory.create(context)

        // Each call creates a new manager and requests fresh update info.
        manager.appUpdateInfo
            .addOnSuccessListener { info ->
                // 2 is UpdateAvailability.UPDATE_AVAILABLE
                val hasUpdate = info.updateAvailability() == 2
                continuation.resume(Result.success(hasUpdate))
            }
            .addOnFailureListener { exception -> continuation.resume(Result.failure(exception)) }
    }
}
