/*
 * Receives room-count changes and selections, each tagged with its sending view model.
 */
package ui.rooms

import app.eltavan.ui.BaseEltaVanViewModel

interface RoomsSelectionListener {
    fun onRoomsChanged(from: BaseEltaVanViewModel, numberOfRooms: Int)
    fun onFromSelected(from: BaseEltaVanViewModel): Unit
}
