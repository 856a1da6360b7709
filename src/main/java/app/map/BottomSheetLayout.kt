package app.map

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.checkbox.ColumnScrollableContentScope
import app.checkbox.ScrollableContentScope
import app.theme.AppColors

/** The look of a bottom sheet: its shape, its background and the scrim behind it. */
class BottomSheetStyle(
    val shape: Shape,
    val backgroundColor: Color,
    val scrimColor: Color,
) {
    companion object {
        fun default() = BottomSheetStyle(
            shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
            backgroundColor = AppColors.palette13,
            scrimColor = AppColors.palette20.copy(alpha = 0.5f),
        )
    }
}

/** A modal sheet alone (nothing behind it but the scrim), opened and closed by [sheetState]. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetLayout(
    sheetContent: @Composable ScrollableContentScope.() -> Unit,
    sheetState: ModalBottomSheetState,
    style: BottomSheetStyle,
) {
    ModalBottomSheetLayout(
        sheetContent = { ColumnScrollableContentScope(this).sheetContent() },
        sheetState = sheetState,
        sheetShape = style.shape,
        sheetBackgroundColor = style.backgroundColor,
        scrimColor = style.scrimColor,
    ) {}
}
