package viewstate

/**
 * The certificate request's confirmation screen: isAccepted is true once the user has declined
 * the renewal in the dialog, null while no answer is given.
 */
data class ConfirmationViewState(
    val isRenewal: Boolean,
    val isAccepted: Boolean? = null,
    val isDialogVisible: Boolean = false,
)
