/*
 * Renders a centered title-style text with its first character capitalized. While the label is
 * null or blank, it shows a fixed-width shimmering placeholder instead of stretching across the
 * row. The same blank test drives both the width choice and the placeholder flag, so they stay in
 * step.
 */
package app.schedule.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

import app.theme.AppColors
import app.theme.Typography

import shape.defaultShape

import java.util.Locale

/**
 * Shows [label] with its first letter capitalized. A missing or blank label is drawn as a
 * placeholder of fixed width.
 */
@Composable
fun CapitalizedLabel(modifier: Modifier = Modifier, label: String? = null) {
    Text(
            text = label?.replaceFirstChar {
                // Only a lowercase first letter is titlecased with the default locale. For
                // example, "monday" becomes "Monday", while "Monday", "42 days" and an empty
                // string pass through unchanged.
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
                    ?: "",
            textAlign = TextAlign.Center,
            style = Typography.titleMedium,
            modifier =
                            modifier.padding(horizontal = 20.dp, vertical = 16.dp)
                                    .then(
                                            if (label != null && label.isNotBlank()) {
                                                Modifier.fillMaxWidth()
                                            } else {
                                                // A null label is rendered as an empty string, so a
                                                // 100dp box gives the shimmer an area to draw on.
                                                Modifier.width(100.dp)
                                            }
                                    )
                                    .placeholder(
                                            label.isNullOrBlank(),
                                            AppColors.palette14,
                                            defaultShape,
                                            PlaceholderHighlight.shimmer(AppColors.palette13)
                                    )
    )
}
