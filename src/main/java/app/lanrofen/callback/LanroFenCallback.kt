/*
 * Four item-event hooks (add, update, remove, select), each handed the PreLoginBaseViewModel as
 * its source.
 */
package app.lanrofen.callback

import app.prelogin2.PreLoginBaseViewModel

interface LanroFenCallback {
    fun onItemAdded(from: PreLoginBaseViewModel)

    fun onItemUpdated(from: PreLoginBaseViewModel)
    fun onItemRemoved(from: PreLoginBaseViewModel)
    fun onItemSelected(from: PreLoginBaseViewModel)
}
