/*
 * Renders the optional secondary footer button, choosing its variant from viewData.footerViewData.
 * When secondaryActionText is null the slot emits nothing, so layoutButtonRow gets an empty
 * secondary slot.
 */
package app.ui.dialog2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.claim.declaration.DeclarationViewData
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.AppButtonDefaults as LoadingButtonDefaults
import app.dialog5.ButtonWithColors as button
import app.dialog5.loadingButtonPrimary as loadingButton
import clickable.zones.testTag
import app.theme.AppColors

internal class SecondaryButtonSlot(
    val viewData: DeclarationViewData,
    val onClick: () -> Unit) {
  @Composable
  fun renderSecondaryButton() {
    with(viewData.footerViewData) {
      // Nothing is shown without a text; an icon switches to the full-width icon button.
      secondaryActionText?.let { textString ->
        if (this.secondaryActionImage == null) {
          // The text-only variant is always enabled and never loading, and it matches the primary
          // button apart from its secondary colors.
          loadingButton(
            modifier = Modifier.testTag("secondary_button"),
            text = stringResource(textString),
            colors = LoadingButtonDefaults.secondaryColors(),
            enabled = true,
            isLoading = false,
            onClick = onClick)
        } else {
          // The icon variant spans the full width and reuses the label as its contentDescription.
          // Both variants share the secondary_button test tag, so tests find either one.
          button(
            modifier = Modifier
              .fillMaxWidth()
              .testTag("secondary_button"),
            text = stringResource(textString),
            iconRes = secondaryActionImage,
            iconSize = 16.dp,
            buttonColors = ButtonDefaults.outlinedColors(contentColor = AppColors.textPrimary),
            contentDescription = stringResource(textString),
            onClick = onClick)
        }
      }
    }
  }

}
