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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.lMarkdownLabel
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.displayButtons as dialogButtons
import app.dialog.lButtonWithText
import app.theme.ButtonSpec
import app.theme.lColors

/**
 * Both callbacks default to no-ops, so the preview can render the screen without wiring.
 */
@Composable
fun DeniedScreen(
    onBackPressed: () -> Unit = {},
    onSecondaryPressed: () -> Unit = {},
) {

    // The footer's confirm button, labelled with the delete-account text, calls onBackPressed. The
    // back-labelled button in the body calls onSecondaryPressed.
    scrollWithFooterContent(
        scrollableContent = {
            titleText(text = stringResource(R.string.deleteAccountAreYouStillSure))
        },
        footer = {
            dialogButtons(
                primaryText = stringResource(R.string.deleteAccountButton),
                onConfirmClick = onBackPressed
            )
        },
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        DeniedBody(onSecondaryPressed)
    }
}

@Preview
@Composable
private fun DeniedScreenPreview() {
    DeniedScreen()
}

@Composable
private fun DeniedBody(onClickSecondary: () -> Unit) {
    // Fills the space given to it and centres its children on both axes.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // A null description marks the image as decorative, so accessibility services skip it.
        Image(
            painter = painterResource(R.drawable.error),
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(38.dp))

        lMarkdownLabel(
            text = stringResource(R.string.deleteAccountWrong),
            type = ButtonSpec.body,
            contentColor = lColors.textColorPrimary
        )

        Spacer(modifier = Modifier.height(18.dp))

        lButtonWithText(
            text = stringResource(R.string.deleteAccountBackButton),
            iconResFilled = R.drawable.chevron_left_small,
            modifier = Modifier.fillMaxWidth(),
            buttonContentDescription = stringResource(R.string.buttonBack),
            buttonSpec = ButtonDefaults.lTransparentButtonSpec(),
            onClick = onClickSecondary
        )

    }
}
