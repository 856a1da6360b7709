/*
 * Lets JavascriptBridge ask its host view to close the chat.
 */
package app.brarerix.webchat

interface ViewCallbacks {
    fun onClose()

}
