/*
 * Builds the debug panel's session data from the user, network usage and mode flags.
 */
package app.session

import app.debug.DebugViewData
import app.monitor.label
import app.monitor.NetworkDataMonitor
import fr.melrovik.app.data.source.profile.FirstLeoUser

internal object SessionStateFactory {
    /**
     * Demo mode also sets the second flag, through isDev || isDemo, and a null user gives a null
     * key.
     */
    fun createSessionState(
        user: FirstLeoUser?,
        sessionDataUsage: NetworkDataMonitor.NetworkDataUsage,
        isDemo: Boolean,
        isDev: Boolean
    ) = DebugViewData(
        isDemo,
        isDev || isDemo,
        user?.userKey,
        sessionDataUsage.cache.label(),
        sessionDataUsage.tx,
        sessionDataUsage.rx
    )
}
