package app.ui.dialog2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.claim.declaration.DeclarationViewData
import app.dialog5.AppButtonDefaults as LoadingButtonDefaults
import app.dialog5.loadingButtonPrimary as loadingButton
import clickable.zones.testTag

/**
 * This button is always rendered, unlike the secondary one, so primaryActionText must always hold a
 * valid string resource. It never shows the loading state.
 */
internal class PrimaryButtonSlot(
    val viewData: DeclarationViewData,
    val onClick: () -> Unit) {
  @Composable
  fun renderPrimaryButton() {
    with(viewData.footerViewData) {
      loadingButton(modifier = Modifier.testTag("primary_button"),
                    text = stringResource(primaryActionText),
                    colors = LoadingButtonDefaults.primaryColors(),
                    enabled = true,
                    isLoading = false,
                    onClick = onClick)
    }
  }
}
