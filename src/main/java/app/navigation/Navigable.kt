/*
 * Defines an item that reacts to backward and forward navigation.
 */
package app.navigation

interface Navigable {
    fun onBack()
    fun onForward()
}
