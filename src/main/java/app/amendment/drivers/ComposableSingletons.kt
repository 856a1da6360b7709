/*
 * Holds three preview composables as stored lambdas, so each is a single shared instance. One
 * delegates to the aliased toast preview. One stacks four icon-and-label rows. One renders the
 * contract screen with a fixed, already-loaded state.
 */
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

object ComposableSingletons {
  val contentPreview: @Composable () -> Unit = @Composable {
    ToastPreview()
  }

  /**
   * The first three rows share the palette06 tint, and the last row keeps its icon's own colours.
   */
  val rowsPreview: @Composable () -> Unit = @Composable {
    // Rows are 12dp apart inside a 16dp padding on every side.
    Column(
      verticalArrangement = Arrangement.spacedBy(12.dp),
      modifier = Modifier.padding(16.dp)
    ) {
      LabeledIcon(
        iconRes = R.drawable.ic_icon_luminaries_01,
        labelRes = R.string.amendments_share_contract_subtitle_1_first,
        tint = AppColors.palette06
      )
      LabeledIcon(
        iconRes = R.drawable.ic_icon_luminaries_01,
        labelRes = R.string.amendments_share_contract_subtitle_1_second,
        tint = AppColors.palette06
      )
      LabeledIcon(
        iconRes = R.drawable.ic_icon_luminaries_01,
        labelRes = R.string.amendments_share_contract_subtitle_2,
        tint = AppColors.palette06
      )
      // No tint argument is given here, so this row uses LabeledIcon's default for that parameter.
      LabeledIcon(
        iconRes = R.drawable.ic_item_base_symbol,
        labelRes = R.string.amendments_share_contract_subtitle_3
      )
    }
  }

  /**
   * Only the state is passed, so the screen's action parameters must fall back to their defaults.
   * Tapping buttons in this preview therefore triggers none of the fragment's handlers.
   */
  val driverPreview: @Composable () -> Unit = @Composable {
    drawContractScreen(
      TalsaBexJalleZoViewState(
        isLoading = false,
        viewData = TalsaBexJalleZoViewData(
          talsaBexFirstName = "Jeremy",
          talsaBexLastName = "Clarkson",
          vehicleInfo = "Reliant Robin 32CV with 3 wheels and that may roll on the side at any time"
        )
      )
    )
  }
}
