/*
 * Lays out a page with two parts: a scrolling area and a footer that stays fixed. The scrolling
 * area holds a centred icon, a title, a markdown body and a primary button, and the footer is a
 * row of two buttons. Each of the three callbacks defaults to an empty lambda, so callers can pass
 * only the ones they need. onDismiss is wired to the in-content button, onConfirm to the first
 * footer button and onCancel to the second.
 */
package app.exclusion.tooearly

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import app.R
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.render as StyledButton
import app.dialog5.loadingButtonPrimary
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography

@Composable
fun ExclusionContentPage(
  onDismiss: () -> Unit = {},
  onConfirm: () -> Unit = {},
  onCancel: () -> Unit = {}
) {
  // The palette background sits on the whole container, footer included, and SCROLLABLE lets the
  // content scroll above the footer.
  ScrollWithFooter(
    modifier = Modifier
      .background(AppColors.palette08),
    scrollMode = ScrollMode.SCROLLABLE,
    footer = {
      Row(
        modifier = Modifier.padding(horizontal = Dimens.paddingMedium),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
      ) {
        // Only onClick is passed, so every other look and label comes from this button's defaults.
        StyledButton(
          onClick = onConfirm,
        )
        // weight(1f) gives this button all row width left after the first button and the 10dp gap.
        loadingButtonPrimary(
          modifier = Modifier.weight(1f),
          onClick = onCancel,
          text = stringResource(R.string.button_send_rating_label)
        )
      }
    },
    scrollableContent = {
      Column(
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(
          painter = painterResource(R.drawable.ic_exclamation_circle),
          contentDescription = null
        )
        // All padding is zeroed, leaving this title's spacing to the surrounding Column.
        titleText(
          text = stringResource(R.string.error_viewmodel_pick_invalidfee_title),
          horizontalPadding = 0.dp, topPadding = 0.dp, bottomPadding = 0.dp,
          textAlign = TextAlign.Center
        )
        markdownLabel(
          text = stringResource(R.string.locale_selection_footer),
          style = Typography.titleMedium,
          textAlign = TextAlign.Center
        )
        // Puts 30dp between the body text and the button below it.
        Spacer(modifier = Modifier.height(height = 30.dp))
        loadingButtonPrimary(
          text = stringResource(R.string.activity_state_provider_dialog_ok_button),
          colors = ButtonDefaults.colors(),
          onClick = onDismiss
        )
      }
    }
  )
}
