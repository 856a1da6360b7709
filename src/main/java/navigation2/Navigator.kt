/*
 * Declares one navigation call that starts from a given Releasable.
 */
package navigation2

import app.navigation4.Releasable

interface Navigator {
    fun navigateFrom(from: Releasable)
}
