/*
 * Declares reading and saving an account owner and IBAN; either read may return null.
 */
package app.bank.data

interface BankDetailsSource {
    val owner: String?
    val iban: String?
    fun saveBankDetails(owner: String, iban: String)
}
