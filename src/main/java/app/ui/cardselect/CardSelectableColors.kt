package app.ui.cardselect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** The colours of a selectable card, for its selected and unselected states. */
@Immutable
class CardSelectableColors(
    private val containerColor: Color,
    private val contentColor: Color,
    private val selectedContainerColor: Color,
    private val selectedContentColor: Color,
) {
    @Composable
    fun containerColor(selected: Boolean): State<Color> =
        rememberUpdatedState(if (selected) selectedContainerColor else containerColor)

    @Composable
    fun contentColor(selected: Boolean): State<Color> =
        rememberUpdatedState(if (selected) selectedContentColor else contentColor)
}

object CardSelectableDefaults {
    /** A white card with black text; once selected, the primary colour with white text. */
    fun colors(
        containerColor: Color = AppColors.palette13,
        contentColor: Color = AppColors.palette20,
        selectedContainerColor: Color = AppColors.palette02,
        selectedContentColor: Color = AppColors.palette13,
    ): CardSelectableColors =
        CardSelectableColors(containerColor, contentColor, selectedContainerColor, selectedContentColor)
}
