/*
 * Lays out the denied screen as a scrollable page with a title header, a single-button footer and
 * a centered body. The footer button triggers onBackPressed and the body's icon button triggers
 * onSecondaryPressed, so the caller supplies both actions. Both default to doing nothing, which
 * lets the preview render without a host.
 */
package ui.deletion.denied

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.markdownLabel
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.dialog5.displayButtons as dialogButtons
import app.dialog5.IconTextButton
import app.theme.AppColors
import app.theme.Typography

@Composable
fun DeniedScreen(
    onBackPressed: () -> Unit = {},
    onSecondaryPressed: () -> Unit = {},
) {

    scrollWithFooterContent(
        header = {
            titleText(text = stringResource(R.string.deleteAccountAreYouStillSure))
        },
        footer = {
            dialogButtons(
                primaryText = stringResource(R.string.deleteAccountButton),
                onPrimaryClick = onBackPressed
            )
        },
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // The body receives only the secondary action; the primary action stays with the footer
        // button.
        DeniedBody(onSecondaryPressed)
    }
}

@Preview
@Composable
private fun DeniedScreenPreview() {
    // Uses the empty default callbacks, so clicks in the preview do nothing.
    DeniedScreen()
}

@Composable
private fun DeniedBody(onClickSecondary: () -> Unit) {
    // Fills the available space and centers the image, text and button both vertically and
    // horizontally.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painter = painterResource(R.drawable.error),
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(38.dp))

        markdownLabel(
            text = stringResource(R.string.deleteAccountWrong),
            style = Typography.bodyMedium,
            color = AppColors.textPrimary
        )

        Spacer(modifier = Modifier.height(18.dp))

        // Read here because stringResource is composable and cannot be called inside the
        // non-composable semantics lambda below.
        val backDescription = stringResource(R.string.buttonBack)
        // The modifier gives accessibility services the back label as this button's description.
        IconTextButton(
            text = stringResource(R.string.deleteAccountBackButton),
            icon = painterResource(R.drawable.chevron_left_small),
            modifier = Modifier.fillMaxWidth().semantics { contentDescription = backDescription },
            onClick = onClickSecondary
        )

    }
}
