/*
 * Callback through which a chat view model reports that its chat closed.
 */
package app.chat.brarerix3

interface ChatNavigation {
    fun onChatClosed(from: ChatViewModel)
}
