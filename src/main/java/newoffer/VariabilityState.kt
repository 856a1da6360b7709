package newoffer

/**
 * Represents the possible variability states for a field
 */
sealed class VariabilityState {

    data class Toggle(val selectedValue: Boolean) : VariabilityState()

    data class ValueSelection(
        val selectedValue: NewOfferBodyVariabilityValue,
        val values: List<NewOfferBodyVariabilityValue>,
    ) : VariabilityState()

    /**
     * Represents a variability item that has a main state
     */
    data class VariabilityWithSubVariability(
        val main: VariabilityState,
    ) : VariabilityState()
}
