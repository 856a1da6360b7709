package formula.choice

import androidx.annotation.StringRes

/** The contract whose formula is chosen, and the label of the button that goes on with the choice. */
data class FormulaChoiceContext(
    val contractId: String,
    @StringRes val continueButtonText: Int,
)
