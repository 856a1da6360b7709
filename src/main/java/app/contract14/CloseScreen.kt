/*
 * Shows a no-contract-found message under a title bar with a close control, followed by a single
 * primary close button. It holds no state, and the title-bar close and the button both call the
 * same onClose, so the caller alone decides what closing does.
 */
package app.contract14

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.dialog5.CloseableTitleBar
import app.dialog5.loadingButtonPrimary
import compose.showSectionHeader
import app.theme.Typography
import fr.melrovik.app.R

@Composable
fun CloseScreen(onClose: () -> Unit) {
    Column(
        Modifier,
    ) {
        showSectionHeader(
            title = { CloseableTitleBar(onClose, closeableTitle = stringResource(R.string.v2_app_title)) }
        )
        Spacer(Modifier.height(30.dp))

        // Only the message and button get the 20 dp side padding and horizontal centring; the
        // title bar sits in the outer Column and is not padded.
        Column(Modifier.padding(horizontal = 20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            markdownLabel(
                text = stringResource(R.string.contract_found_no),
                style = Typography.titleMedium,
            )
            Spacer(modifier = Modifier.height(24.dp))

            loadingButtonPrimary(
                text = stringResource(R.string.close),
                onClick = onClose,
            )
            // The trailing 24 dp spacer keeps a gap below the button, matching the gap between the
            // message and the button.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
