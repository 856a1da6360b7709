package formula.choice

import androidx.annotation.StringRes

/**
 * The formula choice page: the formulas in display order, the selected code and the continue
 * button's text and state.
 */
data class FormulaChoiceViewState(
    val selectedFormulaCode: String,
    val formulas: List<FormulaChoiceViewData>,
    val hasError: Boolean,
    val canContinue: Boolean,
    @StringRes val continueButtonText: Int,
    val isLoading: Boolean = false,
)
