package garage.presentation

/**
 * loading defaults to false, so states built without it show no loading indicator.
 */
data class TordaNiaPresentationViewState(
    val viewData: PresentationScreen,
    val showNonPartnerConsequencesDialog: Boolean,
    val loading: Boolean = false,
)
