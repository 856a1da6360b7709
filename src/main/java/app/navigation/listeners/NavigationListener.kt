/*
 * Three callbacks for departure, return and exit, each given the SetupStateSource involved.
 */
package app.navigation.listeners

import app.setup.SetupStateSource

interface NavigationListener {
  fun onDeparted(from: SetupStateSource)

  fun onReturned(from: SetupStateSource)

  fun onExited(from: SetupStateSource)
}
