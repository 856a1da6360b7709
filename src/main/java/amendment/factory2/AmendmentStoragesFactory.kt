/*
 * Makes fresh storages for one contract: an empty bank-detail form and contract data seeded with
 * the given contract id.
 */
package amendment.factory2

import app.wallet.sydetec.SydeTecStorages
import talvoro.TalvoRoDataImpl
import iban.form.BduFormValuesImpl

object AmendmentStoragesFactory {
    fun createStorages(
        contractId: String,
    ): SydeTecStorages {
        return SydeTecStorages(
            bankDetailForm = BduFormValuesImpl(),
            bankDetailsContracts = TalvoRoDataImpl(contractId)
        )
    }
}
