package app.navigation2

/**
 * What the navigation screen asks of the flow that shows it; each call passes the screen as from.
 */
interface NavigationListener {
    fun onBack(from: NavigationScreen)
    fun onClose(from: NavigationScreen)
    fun onCompleted(from: NavigationScreen)
}
