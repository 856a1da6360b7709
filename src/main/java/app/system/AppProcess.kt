package app.system

import android.os.Process

/**
 * The app's own process.
 */
object AppProcess {

    /** Ends the process at once; Android starts it again on the next launch. */
    fun kill() = Process.killProcess(Process.myPid())
}
