/*
 * Callback contract notified with the Screen a change came from.
 */
package app.contract.callback

import app.screen.Screen

interface BellaNia {
    fun onChanged(from: Screen)
}
