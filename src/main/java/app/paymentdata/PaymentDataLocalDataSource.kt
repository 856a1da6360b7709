package app.paymentdata

import app.storage2.SessionState
import contract.view.ContractInfo

/**
 * Data source to read/write form data from [SessionState] and complete this step.
 */
interface PaymentDataLocalDataSource : StepLocalDataSource {

    val storage: SessionState

    /**
     * Builds the contract info for whichever step data source is in use.
     */
    fun createDataSource(): ContractInfo

    fun markComplete()
}
