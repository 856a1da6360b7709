package app.melleria

/**
 * Kind of eligibility error dialog to display.
 */
enum class EligibilityDialogType {
    /**
     * The only kind; a null eligibilityDialog means no dialog is shown.
     */
    EligibilityErrorClaim
}
