/*
 * Renders a titled block of thresholds in Compose: a heading, one indented line per entry giving
 * the yearly value with its weekly and daily equivalents, then a closing text. It keeps no state,
 * so the output follows whatever list the caller passes on each recomposition.
 */
package app.disaster.thresholds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.AppText
import app.theme.Typography
import kotlin.math.roundToInt
import fr.melrovik.app.R

/**
 * An empty list still draws the heading, both 20 dp spacers and the closing text, with an empty
 * inner column between them.
 */
@Composable
fun showThresholds(thresholds: List<Int>) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        AppText(
            text = stringResource(R.string.auto_mrh_08_thresholds_label),
            style = Typography.titleMedium,
        )
        Spacer(modifier = Modifier.height(20.dp))

        Column(
            modifier = Modifier.padding(start = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            for (threshold in thresholds) {
                // Dividing as Float keeps the fraction until rounding, so 1000 gives 1000/52 ≈
                // 19.23 → 19 per week and 1000/365 ≈ 2.74 → 3 per day, where integer division
                // would give 2.
                val value = threshold.toFloat()
                // Threshold per year, then its rounded value per week and per day
                AppText(
                    text = stringResource(
                        R.string.auto_mrh_08_threshold_info,
                        threshold,
                        (value / 52).roundToInt(),
                        (value / 365).roundToInt(),
                    ),
                    style = Typography.titleMedium,
                )
            }
        }

        Spacer(modifier = Modifier.height(20.dp))

        AppText(
            text = stringResource(R.string.auto_mrh_08_threshold),
            style = Typography.titleMedium,
        )
    }
}
