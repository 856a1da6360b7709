/*
 * Callbacks through which a SydeTecViewModelBase reports a bank-details update, a missing contract
 * or the end of its flow, passing itself as sender.
 */
package sydeTec

import app.wallet.bankdetails.model.SydeTecResult
import bankdetails.SydeTecContext

interface SydeTecListener {

    fun onBankDetailsUpdated(
        sydeTecContext: SydeTecContext,
        sydeTecResult: SydeTecResult,
        from: SydeTecViewModelBase
    )

    fun onContractMissing(
        from: SydeTecViewModelBase
    )

    fun onFinished(
        from: SydeTecViewModelBase
    )
}
