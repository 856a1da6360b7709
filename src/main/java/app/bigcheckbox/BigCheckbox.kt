package app.bigcheckbox

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.checkbox.LeoCheckBoxCard

/**
 * A full-width checkbox card: the box, then the label taking the free width, then the icon at the
 * end. A tap anywhere on the card toggles it.
 */
@Composable
fun BigCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChanged: (Boolean) -> Unit,
    label: @Composable () -> Unit,
    icon: @Composable () -> Unit,
) {
    LeoCheckBoxCard(modifier = modifier.fillMaxWidth(), checked = checked, onCheckedChange = onCheckedChanged) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { label() }
            icon()
        }
    }
}
