/*
 * Forwards each action to the navigation callbacks with itself as sender; when navigation is null,
 * both calls do nothing.
 */
package app.navigation9

import navigation.callbacks.NavigationCallbacks

class ViewActionsImpl(
    private val navigation: NavigationCallbacks?
) : ViewActions {
    override fun onNext() {
        navigation?.onOpen(from = this)
    }

    override fun onSkip() {
        navigation?.onClose(from = this)
    }
}
