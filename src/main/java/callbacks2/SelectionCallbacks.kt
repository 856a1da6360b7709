/*
 * Callbacks through which an unpaid bills view model delivers data, with or without an id.
 */
package callbacks2

import ui.unpaidbills.UnpaidBillsViewModelBase

interface SelectionCallbacks {

    fun onDataReceived(from: UnpaidBillsViewModelBase)
    fun onDataReceivedWithId(id: String, from: UnpaidBillsViewModelBase)
}
