/*
 * Always hands back the Play Store implementation of AppUpdateService for the given Context.
 */
package app.update2

import android.content.Context

class AppUpdateServiceFactory {
    fun createUpdateService(context: Context): AppUpdateService {
        return PlayStoreAppUpdateService(context)
    }
}
