/*
 * Immutable error and loading flags; toString prints a fixed class label.
 */
package app.quote.rentingtype

data class RentingTypeViewState(
    val hasError: Boolean,
    val isLoading: Boolean,
) {
    override fun toString(): String =
        "HQStudentRentingTypeViewState(hasError=$hasError, isLoading=$isLoading)"
}
