/*
 * Holds the form state for entering a garage name and an address, with optional error codes and
 * validation flags.
 */
package claims.garage

/**
 * Only title and description are required; every other field starts empty, null or false.
 */
data class GSManualTalmeLinViewState(
    val title: Int,
    val description: String,
    val garageName: String = "",
    val garageNameError: Int? = null,
    val address: String = "",
    val addressError: Int? = null,
    val canValidate: Boolean = false,
    val hasError: Boolean = false,
    val isValidating: Boolean = false,
)
