package app.navigation6

import navigation3.NavigationController

/**
 * A screen that wants to know the navigation controller it is shown in: the controller attaches
 * itself each time it pushes, replaces or roots the screen.
 */
interface NavigationAware {
    fun attach(controller: NavigationController)
}
