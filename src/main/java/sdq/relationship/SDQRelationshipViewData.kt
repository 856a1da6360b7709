/*
 * Holds the relationship screen's title and choices; isLoading and hasError default to false.
 */
package sdq.relationship

import androidx.annotation.StringRes
import app.choice3.ChoiceViewData

data class SDQRelationshipViewData(
    @StringRes val title: Int,
    val choices: List<ChoiceViewData>,
    val isLoading: Boolean = false,
    val hasError: Boolean = false
)
