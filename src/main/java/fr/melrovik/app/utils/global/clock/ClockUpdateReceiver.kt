package fr.melrovik.app.utils.global.clock

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import fr.melrovik.app.App
import app.logging.Logger

/**
 * Notified when the clock changes.
 * It then asks the application to update its clock.
 */
class ClockUpdateReceiver : BroadcastReceiver() {

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        Logger.logDebug(TAG, "Clock has been updated")
        // Assumes the application class is App; any other Application subclass makes this cast
        // throw ClassCastException.
        val application = context.applicationContext as App
        application.clockHelper.updateClock(context)
    }

    companion object {
        private val TAG = ClockUpdateReceiver::class.java.simpleName
    }
}
