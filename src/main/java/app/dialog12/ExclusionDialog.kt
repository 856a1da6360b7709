/*
 * Draws the vehicle certificate exclusion pop-up body as a centred column: the title from
 * DialogPreviews, a markdown explanation, then a pair of buttons. The caller supplies both click
 * callbacks, and the layout itself keeps no state.
 */
package app.dialog12

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.markdownLabel
import app.dialog5.displayButtons as DialogButtons
import app.dialog7.ShowDialogTitleWithActions
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import shape.ofSize

/**
 * Both callbacks default to no-ops, so previews can call this with no arguments; onConfirm drives
 * the primary button and onDismiss the close button.
 */
@Composable
fun DialogContent(
    onDismiss: () -> Unit = { },
    onConfirm: () -> Unit = { },
) {
    // Clip comes before background, so the ofSize(15.dp) shape bounds the coloured area, and
    // padding comes last, so content sits inset inside it; IntrinsicSize.Min sizes the height to
    // the children.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(ofSize(15.dp))
            .background(AppColors.palette13)
            .height(IntrinsicSize.Min)
            .padding(Dimens.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ShowDialogTitleWithActions(title = DialogPreviews.previewContent)
        // Fixed gaps of 20 dp and 30 dp separate the title, the text and the buttons.
        Spacer(modifier = Modifier.height(20.dp))
        markdownLabel(
            text = stringResource(R.string.vehicle_certificate_exclusion_pop_up_content),
            style = Typography.bodyLarge,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(30.dp))
        // Zero horizontal padding leaves the column's contentPadding as the buttons' only side
        // inset.
        DialogButtons(
            horizontalPadding = 0.dp,
            primaryText = stringResource(R.string.vehicle_certificate_exclusion_pop_up_secondary_button),
            secondaryText = stringResource(R.string.button_close),
            onPrimaryClick = onConfirm,
            onSecondaryClick = onDismiss
        )
    }
}
