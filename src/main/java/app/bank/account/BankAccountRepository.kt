/*
 * Implements the bank account data source by reading owner and IBAN as properties of the local
 * details source and passing saved values straight to it.
 */
package app.bank.account

import app.bank.data.BankDetailsSource

/// [BankAccountRepository] delegates all requests concerning bank details to [BankDetailsSource]
class BankAccountRepository(
    private val localDataSource: BankDetailsSource,
) : BankAccountDataSource {
    override fun getIban(): String? {
        return localDataSource.iban
    }

    override fun getOwner(): String? {
        return localDataSource.owner
    }

    override fun saveBankDetails(owner: String, iban: String) {
        localDataSource.saveBankDetails(owner, iban)
    }
}
