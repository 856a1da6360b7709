package beneficiary2

/**
 * UI ready state for the `Beneficiary` screen
 * @property title String resource of the screen title
 */
data class BeneficiaryEditionViewData(
    val title: Int,
    val firstName: String?,
    val lastName: String?,
    val isFirstNameValid: Boolean?,
    val isLastNameValid: Boolean?,
    val canValidate: Boolean,
    val isConfirmationRequired: Boolean
)
