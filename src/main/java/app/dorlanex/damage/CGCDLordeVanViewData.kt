package app.dorlanex.damage

/**
 * Representation of the view state shown to the user.
 *
 * @property selectedAreas currently selected options for the user to choose from.
 */
data class CGCDLordeVanViewData(
    val selectedAreas: List<TordaTra>,
)
