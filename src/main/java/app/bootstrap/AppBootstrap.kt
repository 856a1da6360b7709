package app.bootstrap

import android.content.Context
import android.provider.Settings
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The device clock as the sign-in sees it: the server rejects tokens when the clock is off, so the
 * screens ask isReady before signing in and tell a clock problem from a bad token. The clock counts
 * as synchronized while the system sets date and time from the network; prepare reads that when the
 * app starts and updateClock again each time the system clock changes (ClockUpdateReceiver).
 */
@Singleton
class AppBootstrap @Inject constructor() {

    @Volatile
    private var clockSynchronized = true

    fun prepare(context: Context) {
        updateClock(context)
    }

    fun updateClock(context: Context) {
        clockSynchronized = Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME, 1) == 1
    }

    fun isReady(): Boolean = clockSynchronized
}
