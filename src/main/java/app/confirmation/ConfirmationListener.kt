/*
 * Callbacks for an accepted or cancelled confirmation, each carrying its source.
 */
package app.confirmation

import beltevel.BelteVelEditionBase

interface ConfirmationListener {
    fun onConfirm(from: BelteVelEditionBase)
    fun onCancel(from: BelteVelEditionBase)
}
