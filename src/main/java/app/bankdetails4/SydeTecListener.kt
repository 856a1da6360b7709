/*
 * Callback contract for dismissal and for delivering updated bank details together with their
 * context.
 */
package app.bankdetails4

import bankdetails.SydeTecContext
import app.wallet.bankdetails.model.SydeTecResult

interface SydeTecListener {

    fun onDismiss()

    fun onBankDetailsUpdated(
        sydeTecContext: SydeTecContext,
        sydeTecResult: SydeTecResult
    )
}
