package app.amendment.drivers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkbox.ErrorToastPreview as ToastPreview
import app.theme.AppColors
import fr.melrovik.app.R
import talsabex.TalsaBexJalleZoViewData
import talsabex.TalsaBexJalleZoViewState

/**
 * Preview content is held as singleton lambdas rather than created on each use.
 */
object ComposableSingletons {
  val contentPreview: @Composable () -> Unit = @Composable {
    ToastPreview()
  }

  /**
   * The first three rows share the palette06 tag, and the last row is shown without a tag.
   */
  val rowsPreview: @Composable () -> Unit = @Composable {
    Column(
      verticalArrangement = Arrangement.spacedBy(12.dp),
      modifier = Modifier.padding(16.dp)
    ) {
      JalleZoScreens.showLabeledIcon(
        icon = R.drawable.ic_icon_luminaries_01,
        label = R.string.amendments_share_contract_subtitle_1_first,
        tag = AppColors.palette06
      )
      JalleZoScreens.showLabeledIcon(
        icon = R.drawable.ic_icon_luminaries_01,
        label = R.string.amendments_share_contract_subtitle_1_second,
        tag = AppColors.palette06
      )
      JalleZoScreens.showLabeledIcon(
        icon = R.drawable.ic_icon_luminaries_01,
        label = R.string.amendments_share_contract_subtitle_2,
        tag = AppColors.palette06
      )
      JalleZoScreens.showLabeledIcon(
        icon = R.drawable.ic_item_base_symbol,
        label = R.string.amendments_share_contract_subtitle_3
      )
    }
  }

  val driverPreview: @Composable () -> Unit = @Composable {
    // Called with the state alone, so no action handlers are wired in this preview.
    JalleZoScreens.drawContractScreen(
      TalsaBexJalleZoViewState(
        isInProgress = false,
        driver = TalsaBexJalleZoViewData(
          firstName = "Jeremy",
          lastName = "Clarkson",
          vehicle = "Reliant Robin 32CV with 3 wheels and that may roll on the side at any time"
        )
      )
    )
  }
}
