/*
 * Renders a bottom panel with a fixed header above a scrollable body that holds markdown text and
 * one button. The caller supplies two callbacks: onCloseClick goes to the header's title bar and
 * onValidateClick to the button at the bottom. The composable keeps no state of its own beyond the
 * remembered scroll position.
 */
package newoffer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.dialog5.AppButtonDefaults as PrimaryButtonDefaults
import app.dialog5.CloseableTitleBar
import app.dialog5.loadingButtonPrimary
import compose.showSectionHeader
import app.theme.AppColors
import app.theme.Typography as AppTypography
import fr.melrovik.app.R

/**
 * The button at the bottom shows the close string but calls onValidateClick; only the title bar in
 * the header calls onCloseClick.
 */
@Composable
internal fun offerFooterBar(
    onValidateClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Both padding calls apply to the header and the body alike, giving 20 dp on each side and 24
    // dp below the button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        showSectionHeader(
            icon = { CloseableTitleBar(onCloseClick, closeableTitle = stringResource(R.string.alert_consequences_title)) },
            title = AlertComposables.messageContent,
        )
        // Only this inner column scrolls, so the header stays in place while long content moves;
        // rememberScrollState keeps the scroll offset across recompositions.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            markdownLabel(
                text = stringResource(R.string.alert_consequences_content),
                style = AppTypography.titleMedium,
                color = AppColors.textPrimary,
            )
            // This fixed 25 dp gap is the only spacing between the text and the button.
            Spacer(modifier = Modifier.height(25.dp))
            // A plain Modifier lets the button size itself to its label instead of filling the
            // width.
            loadingButtonPrimary(
                modifier = Modifier,
                text = stringResource(R.string.close),
                colors = PrimaryButtonDefaults.colors(),
                onClick = onValidateClick,
            )
        }
    }
}
