/*
 * Lays out a padded, centred column: a header with a closeable title bar, an image, centred text
 * and one primary button. The caller supplies onClose, and both the title bar and the button call
 * it, so closing is left entirely to the caller. The composable keeps no state of its own.
 */
package app.mileage3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.dialog5.CloseableTitleBar
import app.dialog5.loadingButtonPrimary
import compose.showSectionHeader
import app.theme.Typography

@Composable
fun HelpDialog(onClose: () -> Unit) {
    // The 20.dp horizontal padding applies to every child, so the header, image, text and button
    // all share the same side inset.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        showSectionHeader(
            {
                // This is the same onClose that the bottom button uses, so both ways out reach the
                // caller the same way.
                CloseableTitleBar(
                    onClose,
                    closeableTitle = stringResource(2131956705),
                )
            },
            HelpDialogComposables.sectionContent,
        )

        // Equal 30.dp gaps above and below the image separate it evenly from the header and the
        // text.
        Spacer(Modifier.height(30.dp))
        // A null contentDescription leaves the image out of accessibility announcements.
        Image(painterResource(2131231564), contentDescription = null)
        Spacer(Modifier.height(30.dp))

        markdownLabel(
            text = stringResource(2131956704),
            style = Typography.titleMedium,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(24.dp))

        loadingButtonPrimary(text = stringResource(2131953198), onClick = onClose)

        Spacer(Modifier.height(24.dp))
    }
}
