/*
 * Shows a title row that becomes clickable, and gains a trailing icon, only when enabled is true.
 */
package app.offer7

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Typography
import fr.melrovik.app.R

@Composable
fun ActionTitle(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean,
    onClick: (() -> Unit)? = null
) {
    // When disabled, the caller's modifier passes through unchanged, so the row ignores taps. When
    // enabled but onClick is null, the row still takes taps and does nothing.
    val rowModifier = modifier.let {
        if (enabled) {
            it.clickable(
                onClick = { onClick?.invoke() }
            )
        }
        else {
            it
        }
    }
    Row(
        modifier = rowModifier,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f, fill = false) lets a long title shrink and wrap to leave room for the icon. A
        // short title keeps its natural width, so the icon sits right after it.
        Text(
            text = title,
            modifier = Modifier.weight(1f, fill = false),
            style = Typography.titleSmall
        )
        // The icon appears under the same condition as clickability, so it shows only on rows that
        // react to taps.
        if(enabled) {
            Image(
                painter = painterResource(id = R.drawable.logo_icon_feature_sztu),
                contentDescription = stringResource(R.string.sb_alt),
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .size(24.dp)
            )
        }
    }
}
