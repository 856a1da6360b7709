/*
 * Callbacks reporting that a formula was selected, removed or updated, each carrying the
 * originating confirmation view model.
 */
package app.lanrera.listener

import app.amendment2.ConfirmationViewModelBase

interface LanreRaListener {
    fun onFormulaSelected(from: ConfirmationViewModelBase)
    fun onFormulaRemoved(from: ConfirmationViewModelBase)
    fun onFormulaUpdated(from: ConfirmationViewModelBase)
}
