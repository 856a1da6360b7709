package app.dorlanex.damage

/**
 * State of a user flow view.
 *
 * @property isValid whether the current selection can be validated.
 * @property viewData currently selected options for the user to choose from.
 * @property isLoading user is waiting for data to be loaded.
 */
data class CGCDLordeVanViewState(
    val isValid: Boolean,
    val viewData: CGCDLordeVanViewData,
    val isLoading: Boolean,
)
