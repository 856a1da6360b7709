package app.ui.cardselect

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** A card that sets an information apart from the page: the light card colour, its content padded inside. */
@Composable
fun InfoCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    ContentWidgets.card(
        modifier = modifier,
        containerColor = AppColors.palette14,
        contentColor = AppColors.infoContent,
    ) {
        Box(Modifier.padding(16.dp)) {
            content()
        }
    }
}
