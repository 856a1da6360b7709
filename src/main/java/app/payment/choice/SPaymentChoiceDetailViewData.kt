/*
 * Holds everything one payment option card needs: resource ids for label and suffixes, display
 * strings, selection flags, an optional savings percentage and description texts.
 */
package app.payment.choice

import androidx.annotation.StringRes

data class SPaymentChoiceDetailViewData(
  @StringRes val label: Int,
  val amount: String,
  @StringRes val amountSuffix: Int,
  val accessibilityAmountSuffix: String,
  val selected: Boolean = false,
  val percentageSavingMoney: Double? = null,
  val todayPaymentPrice: String,
  val todayPaymentDescription: String,
  val nextPaymentsPricing: String? = null,
  @StringRes val nextPaymentsSuffix: Int,
  val isSelectable: Boolean = true,
)
