/*
 * Renders one payment option as a rounded card whose background, radio button and expanding
 * description all follow viewData.selected. The header row shows an optional radio button, the
 * label with an optional savings badge, then the amount and its suffix. Semantics helpers mark the
 * card as a radio item and give screen readers their own versions of the amount and suffix. The
 * radio button has a null onClick, so the selection shown changes only when the caller passes new
 * view data.
 */
package app.payment.choice

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.text2.formatDecimal
import app.theme.AppColors
import app.theme.Typography

@Composable
fun PaymentChoiceDetail(
  modifier: Modifier = Modifier,
  viewData: SPaymentChoiceDetailViewData,
) {
  val backgroundColor = if (viewData.selected) {
    AppColors.palette01
  } else {
    AppColors.palette14
  }

  Column(
    modifier = modifier
      .clip(RoundedCornerShape(16.dp))
      .background(backgroundColor)
      .semantics {
        // The radio role and selected state are set on the whole card, so the card is announced as
        // the selectable item.
        applySelectableSemantics(viewData, this)
      },
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Row(
      modifier = Modifier.padding(20.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      if (viewData.isSelectable) {
        // With onClick set to null the button only shows state, and taps fall through to any click
        // handling in the caller's modifier.
        RadioButton(
          selected = viewData.selected,
          colors = RadioButtonDefaults.colors(
            selectedColor = AppColors.palette02,
            unselectedColor = AppColors.palette16
          ),
          onClick = null
        )
      }
      // Weight 1 takes all leftover width, which pushes the amount and suffix to the row's end.
      Row(
        modifier = Modifier.weight(1F)
      ) {
        // The label sits next to the radio button only when one is shown
        val labelStartPadding = if (viewData.isSelectable) 10.dp else 0.dp
        Text(
          text = stringResource(viewData.label),
          modifier = Modifier
            .wrapContentWidth(Alignment.Start)
            .padding(start = labelStartPadding, end = 10.dp),
          style = Typography.titleSmall
        )
        // A local copy lets the null check smart-cast to Double; any non-null value, even 0.0,
        // shows a badge.
        val percentage = viewData.percentageSavingMoney
        if (percentage != null) {
          Box(
            modifier = Modifier
              .clip(RoundedCornerShape(10.dp))
              .background(AppColors.savingBadgeBackground),
            contentAlignment = Alignment.Center
          ) {
            Text(
              text = percentage.formatDecimal() + "%",
              modifier = Modifier.padding(horizontal = 7.dp, vertical = 4.dp),
              style = Typography.labelLarge
            )
          }
        }
      }
      Text(
        text = viewData.amount,
        modifier = Modifier
          .semantics {
            // Screen readers get the space-stripped amount instead of the visible text.
            applyAmountSemantics(viewData, this)
          },
        color = AppColors.palette02,
        textAlign = TextAlign.End,
        style = Typography.titleSmall
      )
      Text(
        text = stringResource(viewData.amountSuffix),
        modifier = Modifier
          .padding(start = 2.dp)
          .semantics {
            // The visible suffix comes from a string resource, but screen readers hear
            // accessibilityAmountSuffix instead.
            applySuffixSemantics(viewData, this)
          },
        textAlign = TextAlign.End,
        style = Typography.titleMedium
      )
    }
    // The description fades and expands in only for the selected option, and its view data is
    // rebuilt from this card's fields on each recomposition.
    AnimatedVisibility(visible = viewData.selected) {
      PaymentChoiceDescription(
        Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
        SPaymentChoiceDescriptionViewData(
          viewData.todayPaymentPrice,
          viewData.todayPaymentDescription,
          viewData.nextPaymentsPricing,
          viewData.nextPaymentsSuffix,
          viewData.accessibilityAmountSuffix
        )
      )
    }
  }
}

private fun applySelectableSemantics(viewData: SPaymentChoiceDetailViewData, semantics: SemanticsPropertyReceiver) {
  with(semantics) {
    role = Role.RadioButton
    selected = viewData.selected
  }
}

private fun applyAmountSemantics(viewData: SPaymentChoiceDetailViewData, semantics: SemanticsPropertyReceiver) {
  with(semantics) {
    // Remove whitespaces
    val amountWithoutWhitespaces = viewData.amount.replace(" ", "")
    text = AnnotatedString(amountWithoutWhitespaces)
  }
}

private fun applySuffixSemantics(viewData: SPaymentChoiceDetailViewData, semantics: SemanticsPropertyReceiver) {
  with(semantics) {
    text = AnnotatedString(viewData.accessibilityAmountSuffix)
  }
}
