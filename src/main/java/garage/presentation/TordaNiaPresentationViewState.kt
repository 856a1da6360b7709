package garage.presentation

/**
 * isLoading defaults to false, so states built without it show no loading indicator.
 */
data class TordaNiaPresentationViewState(
    val viewData: PresentationScreen,
    val showNonPartnerConsequencesDialog: Boolean,
    val isLoading: Boolean = false,
)
