/*
 * Bundles the bank detail form values with the contracts data.
 */
package app.wallet.sydetec

import talvoro.TalvoRoData
import iban.form.BduFormValues

data class SydeTecStorages(
    val bankDetailForm: BduFormValues,
    val bankDetailsContracts: TalvoRoData
)
