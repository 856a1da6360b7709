package bankdetails

/**
 * Groups an owner, an IBAN and the related contract ids into one immutable value.
 */
data class SydeTecContext(
    val owner: String,
    val iban: String,
    val contractIds: List<String>,
)
