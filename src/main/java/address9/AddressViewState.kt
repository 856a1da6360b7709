package address9

/**
 * An address as the appointment screens show it: the street line, then zip code and town.
 */
data class AddressViewState(
    val address: String,
    val zipCode: String,
    val town: String,
)

/**
 * The street line, then zip code and town on a second line.
 */
fun AddressViewState.formatViewState(): String = "$address\n$zipCode $town"
