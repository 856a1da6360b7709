/*
 * Shows each opening-hours string as its own text row in a column, with the first character
 * title-cased.
 */
package app.garage3

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppColors
import app.theme.Typography

@Composable
fun OpeningHours(modifier: Modifier = Modifier, openingHours: List<String>) {
    Column(modifier = modifier) {
        openingHours.forEach {
            // A non-empty line such as "monday 9-18" becomes "Monday 9-18". An empty string is
            // kept as it is and still takes up a row.
            val line = if (it.isNotEmpty()) {
                it.replaceFirstChar {
                    it.titlecaseChar()
                }
            } else {
                it
            }
            Text(
                text = line,
                style = Typography.bodyMedium,
                color = AppColors.palette14,
                textAlign = TextAlign.Start,
            )
        }
    }
}
