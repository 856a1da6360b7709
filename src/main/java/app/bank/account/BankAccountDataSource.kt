package app.bank.account

/// [BankAccountDataSource] gives access to the stored bank details
interface BankAccountDataSource {
    /**
     * Both getters may return null; saving always writes owner and IBAN together.
     */
    fun getOwner(): String?
    fun getIban(): String?
    fun saveBankDetails(owner: String, iban: String)
}
