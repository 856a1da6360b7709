/*
 * Callbacks reporting enter, exit and redirect events from an OccasionalDriverFragment.
 */
package app.setup2

interface SetupListener {

    fun onEnter(from: OccasionalDriverFragment)

    fun onExit(from: OccasionalDriverFragment)

    fun onRedirect(from: OccasionalDriverFragment)
}
