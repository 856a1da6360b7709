package assistance4

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.assistance11.AssistanceType

/**
 * One assistance card: the assister's logo and name, and the type it opens.
 */
data class AssistanceTypeChoiceItem(
    @DrawableRes val icon: Int,
    @StringRes val name: Int,
    val type: AssistanceType,
)
