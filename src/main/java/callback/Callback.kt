/*
 * Declares two hooks, each receiving the Navigable it is attached to or detached from.
 */
package callback

import app.navigation.Navigable

interface Callback {
    fun onAttached(from: Navigable)
    fun onDetached(from: Navigable)
}
