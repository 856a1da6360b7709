package status

import status.ui.AssistanceStatusNavigator

/**
 * Events of the assistance status screen, each naming the screen it came from.
 */
interface AssistanceStatusListener {
    fun onStatusBack(from: AssistanceStatusNavigator)
    fun onStatusClosed(from: AssistanceStatusNavigator)
    fun onWebsiteRequested(from: AssistanceStatusNavigator)
    fun onUpdateRequested(from: AssistanceStatusNavigator)
    fun onChatRequested(from: AssistanceStatusNavigator)
}
