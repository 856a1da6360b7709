package app.wallet.bankdetails

import app.wallet.bankdetails.model.SydeTecResult

/**
 * One call sends the same owner and iban for every listed contract.
 */
interface BankDetailsDataSource {

    /**
     * Send new bank details for the given contracts.
     *
     * @param contractIds ids of contracts
     * @param owner owner of an account
     * @param iban account number
     *
     * @return the result of the update. If the api call fails it is a failure.
     */
    suspend fun updateBankDetails(
        contractIds: List<String>,
        owner: String,
        iban: String
    ): Result<SydeTecResult>
}
