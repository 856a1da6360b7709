/*
 * Immutable bank account details with a reusability score and linked contract ids.
 */
package bankdetails3

data class BankDetails(
    val iban: String,
    val bic: String,
    val owner: String,
    val bankName: String?,
    val bankLogoUrl: String?,
    val reusabilityScore: Int,
    val contractIds: List<String>,
)
