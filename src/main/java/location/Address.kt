package location

/**
 * A postal address: street, zip code and town. Validators treat blank fields as missing.
 */
data class Address(
    val street: String,
    val zipCode: String,
    val town: String,
)
