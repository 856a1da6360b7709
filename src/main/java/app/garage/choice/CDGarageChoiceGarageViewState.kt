package app.garage.choice

/**
 * isIncompatible is nullable, so null stays distinct from false.
 */
data class CDGarageChoiceGarageViewState(
    val name: String?,
    val city: String?,
    val approved: Boolean,
    val isIncompatible: Boolean?
)
