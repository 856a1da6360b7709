package bank.details

/**
 * Pairs the account holder's name with the IBAN string shown on screen.
 */
data class BankDetailsInfo(val holder: String, val obfuscatedIban: String)
