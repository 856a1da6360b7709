/*
 * Two callbacks, one for opening and one for closing, each given the ViewActions involved.
 */
package navigation.callbacks

import app.navigation9.ViewActions

interface NavigationCallbacks {
    fun onOpen(from: ViewActions)
    fun onClose(from: ViewActions)
}
