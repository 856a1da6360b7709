/*
 * Callbacks for moving forward or back, each told which TrackedScreen it left.
 */
package app.navigation17

import landing.screen.TrackedScreen

interface NavigationListener {

    fun navigateForward(from: TrackedScreen)

    fun navigateBack(from: TrackedScreen)
}
