/*
 * Lays out a help panel as one vertical column: a header with a title bar, a markdown heading, a
 * clickable icon text and a primary button, separated by fixed spacers. The panel keeps no state
 * of its own and only forwards taps to the two callbacks. The title bar's close and the bottom
 * button both call onPrimaryAction, while the icon text calls onSecondaryAction. Both callbacks
 * default to no-ops, so the panel can render with no arguments, as the preview lambda does.
 */
package help

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.iconText
import app.checkbox.markdownLabel
import app.dialog5.CloseableTitleBar
import app.dialog5.loadingButtonPrimary
import compose.showSectionHeader
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography

@Composable
fun HelpContent(
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.palette08)
            .padding(Dimens.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header title is the shared lambda from HelpComposableSingletons, so this call passes
        // the same instance on every recomposition.
        showSectionHeader(
            icon = {
                CloseableTitleBar(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    onClickClose = onPrimaryAction,
                    closeableTitle = ""
                )
            },
            title = HelpComposableSingletons.titleLambda,
        )
        // The gaps of 30, 8 and 25 dp set the vertical rhythm between the header, heading, text
        // and button.
        Spacer(Modifier.height(30.dp))
        markdownLabel(
            text = stringResource(R.string.account_details_help_form_concat_title),
            style = Typography.titleMedium
        )
        Spacer(Modifier.height(8.dp))
        // This is the only element wired to onSecondaryAction.
        iconText(text = stringResource(R.string.account_details_help_form_text), onClick = onSecondaryAction)
        Spacer(Modifier.height(25.dp))
        loadingButtonPrimary(
            text = stringResource(R.string.payment_method_box_choose_button), onClick = onPrimaryAction
        )
    }
}
