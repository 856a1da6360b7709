/*
 * Hands a held deeplink to callbacks kept by weak reference, and consumes it from the holder when
 * at least one callback reports that it was handled.
 */
package app.deeplink

import app.logging.Logger
import java.lang.ref.WeakReference

class DeeplinkDispatcher {

    private object LogTag {
        val tag = DeeplinkDispatcher::class.java.simpleName
    }

    private val subscribers: MutableMap<String, WeakReference<(Deeplink) -> Boolean>> = hashMapOf()
    private val observers = subscribers

    private fun notifySubscribers(deeplink: Deeplink): Boolean {
        if (subscribers.isEmpty()) {
            Logger.logDebug(LogTag.tag, "No subscribers are observing. So we stop here.")
        } else {
            Logger.logDebug(LogTag.tag, "Trigger all subscribers that listen deeplink")
            return observers
                .values
                .map { it.get()?.invoke(deeplink) ?: false }
                .any { it }
        }
        return false
    }

    fun dispatch(deeplinkHolder: DeeplinkHolder?) {
        deeplinkHolder
            ?.deeplink?.let { deeplink ->
                if (notifySubscribers(deeplink)) {
                    deeplinkHolder.consume()
                    Logger.logDebug(LogTag.tag, "Deeplink ${deeplink.javaClass.name} was consumed")
                }
            }
            ?: run {
                Logger.logDebug(LogTag.tag, "Deeplink is not set. So any one consume this deeplink.")
            }
    }
}
