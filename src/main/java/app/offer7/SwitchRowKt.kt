/*
 * Lays out a row with a title and a subtitle, and pins a switch to its top-right corner. A Box
 * holds both, so the switch sits over the text column instead of beside it. The caller controls
 * the switch fully through checked and onCheckedChange, and the row keeps no state of its own.
 */
package app.offer7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkbox.Switch
import app.theme.AppColors
import app.theme.Typography
import clickable.zones.testTag

@Composable
fun SwitchRow(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onClick: (() -> Unit)? = null,
    testId: String,
) {
    // The caller's modifier sizes and places the whole row, and the switch aligns against this
    // Box.
    Box(modifier) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Leave room on the right for the switch
            val actionTitleModifier = Modifier
                .fillMaxWidth()
                .padding(end = 48.dp)
            // Enabled and onClick are passed through to ActionTitle, and the switch does not
            // receive either of them.
            ActionTitle(actionTitleModifier, title, enabled = enabled, onClick = onClick)
            Spacer(Modifier.height(8.dp))
            Text(text = subtitle, color = AppColors.palette18, style = Typography.titleMedium)
        }
        // The switch is declared after the Column, so it draws on top. Its 24 dp end padding
        // matches the column's, and the title's 48 dp end padding keeps the title text out from
        // under it. The test tag is set only on the switch.
        Switch(
            checked = checked, onCheckedChange = onCheckedChange, modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 12.dp, end = 24.dp)
                .testTag(testId)
        )
    }
}
