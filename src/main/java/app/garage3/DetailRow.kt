/*
 * Shows a garage's name as a title, then its open or closed status line, then a rating bar only
 * when a rating value is given, stacked in one column under the caller's modifier.
 */
package app.garage3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkbox.titleText
import app.theme.AppColors
import app.theme.Typography
import garage3.RatingBar

@Composable
fun DetailRow(
    modifier: Modifier,
    name: String,
    isOpen: Boolean,
    value: Double?
) {
    Column(modifier = modifier) {
        // The title is drawn with zero top and bottom padding, so the status line sits directly
        // under the name.
        titleText(
            topPadding = 0.dp,
            bottomPadding = 0.dp,
            style = Typography.titleLarge.copy(color = AppColors.palette06),
            text = name
        )

        OpenStatus(modifier = Modifier.fillMaxWidth(), isOpen = isOpen)

        // A null value shows no rating bar at all. It is not drawn as a zero rating.
        value?.let {
            RatingBar(rating = it)
        }
    }
}
