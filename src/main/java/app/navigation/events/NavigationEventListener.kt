package navigation.events

import navigationorigin.NavigationEvent

/**
 * Both callbacks receive the navigation event the transition came from.
 */
interface NavigationEventListener {
    fun onEntered(from: NavigationEvent)
    fun onExited(from: NavigationEvent)
}
