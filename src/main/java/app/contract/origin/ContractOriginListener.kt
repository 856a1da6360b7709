/*
 * Notifies when an origin opens or closes and passes the sending view model.
 */
package app.contract.origin

import app.ui.reminder.MitaToBaseViewModel

interface ContractOriginListener {
    fun onOriginOpened(from: MitaToBaseViewModel)
    fun onOriginClosed(from: MitaToBaseViewModel)
}
