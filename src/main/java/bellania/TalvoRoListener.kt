/*
 * Callback interface that reports a selection change or confirmation, each with the view model it
 * came from.
 */
package bellania

import app.lanretor.SyveFenBaseViewModel

interface TalvoRoListener {
    fun onSelectionChanged(from: SyveFenBaseViewModel)
    fun onSelectionConfirmed(from: SyveFenBaseViewModel)
}
