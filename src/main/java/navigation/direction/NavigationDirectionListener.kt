/*
 * Callbacks for navigating toward a RedirectionDirection or back, each given the NavigationSource
 * it started from.
 */
package navigation.direction

import app.redirection.RedirectionDirection
import navigation.source.NavigationSource

interface NavigationDirectionListener {

    fun navigate(directionType: RedirectionDirection, from: NavigationSource)

    fun navigateBack(from: NavigationSource)
}
