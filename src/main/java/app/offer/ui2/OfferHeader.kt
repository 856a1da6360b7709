/*
 * Renders an offer header as a full-width column painted with the style's background: first a card
 * chosen by the subtype of the card view data, then actions chosen by the header style. Product
 * data gets a detailed card with an icon, a title, an optional tag and name, and a price line.
 * Formula details get a compact card with a name, a price line and lists of guarantees. The Accent
 * style shows an outlined guarantees-document button and an optional edit row. The Light style
 * shows a primary guarantees-document button instead.
 */
package app.offer.ui2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.checkbox.ButtonContent as StatusIndicator
import app.checkbox.ButtonSize
import app.checkbox.ButtonWithIcon
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.IconTextButton as iconTextButton
import app.dialog5.loadingButtonPrimary
import app.dialog5.renderActionRow as TextActionRow
import app.ui.cardselect.ContentWidgets.cardWithDefaults
import app.offer.viewdata.OfferCardViewData
import app.offer.viewdata.AMDTOfferHeaderViewData
import app.offer.viewdata.OfferHeaderStyle
import app.text2.formatCurrency
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography

/**
 * Both guarantees buttons call onClick, and the update-details row calls onDismiss. Both default
 * to empty lambdas, so a caller that leaves them out gets controls that do nothing when tapped.
 */
@Composable
fun offerHeader(
  offerHeaderViewData: AMDTOfferHeaderViewData,
  onClick: () -> Unit = {},
  onDismiss: () -> Unit = {}
) {
  val backgroundColor = offerHeaderViewData.style.background
  Column(modifier = Modifier
    .fillMaxWidth()
    .background(backgroundColor)
    .padding(horizontal = Dimens.contentPadding)
  ) {
    // The subtype picks the card layout. The style is read separately below, so any card can be
    // paired with either set of actions.
    when (val cardViewData = offerHeaderViewData.cardViewData) {
      is OfferCardViewData.Product -> renderDetailedHeader(cardViewData)
      is OfferCardViewData.FormulaDetails -> renderCompactHeader(cardViewData)
    }
    // The style also sets the trailing space. Accent always ends with an 8dp spacer. Light adds a
    // 30dp gap and its button only when a document URL is present; otherwise nothing follows the
    // card.
    when (offerHeaderViewData.style) {
      OfferHeaderStyle.Accent -> {
        // Only whether the URL is present is checked here. The URL is never passed to onClick, so
        // the caller must already know which document to open.
        if (offerHeaderViewData.guaranteesDocumentUrl != null) {
          iconTextButton(
            text = stringResource(R.string.see_document_guarantees),
            buttonColors = androidx.compose.material.ButtonDefaults.outlinedButtonColors(
              backgroundColor = Color.Transparent,
              contentColor = AppColors.palette13,
              disabledContentColor = AppColors.palette16),
            icon = painterResource(R.drawable.ic_external_link)
          ) { onClick() }
        }
        if (offerHeaderViewData.canEditOffer) {
          // Content inside this block that reads LocalContentColor gets palette13, which matches
          // the outlined button above. The row is also given palette13 at 0.3 alpha as its third
          // argument.
          CompositionLocalProvider(LocalContentColor provides AppColors.palette13) {
            TextActionRow(Modifier.align(Alignment.CenterHorizontally).padding(vertical = 8.dp), stringResource(R.string.update_details_offer),
              AppColors.palette13.copy(alpha = 0.3F)) {
              onDismiss()
            }
          }
        }
        Spacer(Modifier.height(8.dp))
      }
      OfferHeaderStyle.Light -> {
        if (offerHeaderViewData.guaranteesDocumentUrl != null) {
          Spacer(Modifier.height(30.dp))
          // isLoading is fixed at false, so this button never shows a loading state from this
          // screen.
          loadingButtonPrimary(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            isLoading = false,
            text = stringResource(R.string.offer_text_see_full_guarantee_document),
            colors = ButtonDefaults.primaryColors(),
            onClick = onClick)
        }
      }
    }
  }
}

@Composable
private fun renderDetailedHeader(offer: OfferCardViewData.Product) {
  // The tag and offerName are optional, and each brings its own spacer. When one is null, neither
  // it nor its gap appears.
  cardWithDefaults(modifier = Modifier.fillMaxWidth()) {
    Column(modifier = Modifier
      .padding(20.dp)
      .fillMaxWidth(),
      horizontalAlignment = Alignment.CenterHorizontally) {
      Image(painter = painterResource(offer.icon), contentDescription = null, modifier = Modifier.size(64.dp))
      Text(offer.title, style = Typography.displayMedium)
      Spacer(Modifier.height(4.dp))
      offer.tag?.let {
        // The tag holds a string resource id, resolved here with stringResource.
        ButtonWithIcon(containerColor = AppColors.palette06, label = stringResource(it), size = ButtonSize.Small())
        Spacer(Modifier.height(4.dp))
      }
      offer.offerName?.let {
        Text(it, style = Typography.headlineLarge, color = AppColors.palette07)
        Spacer(Modifier.height(8.dp))
      }

      // Builds one line from three differently styled spans: the localized "from" word, the
      // formatted price in palette06, and a period label. Every span but the last ends with a
      // space. isPaidMonthly chooses the per-month label; otherwise the annual label is shown.
      val annotatedString = buildAnnotatedString {
        withStyle(style = Typography.bodyLarge.toSpanStyle()) {
          append(stringResource(R.string.from))
          append(" ")
        }
        withStyle(style = Typography.headlineSmall.copy(color = AppColors.palette06).toSpanStyle()) {
          append(offer.price.formatCurrency())
          append(" ")
        }
        withStyle(style = Typography.bodyMedium.toSpanStyle()) {
          append(stringResource(if (offer.isPaidMonthly) R.string.offer_text_per_month else R.string.text_paid_annualy))
        }
      }
      Text(annotatedString)
    }
  }
}

@Composable
private fun renderCompactHeader(offer: OfferCardViewData.FormulaDetails) {
    cardWithDefaults(modifier = Modifier.fillMaxWidth()) {
      Column(modifier = Modifier
        .padding(20.dp)
        .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally) {
        // This is the same price and period line without the leading word. It is built before the
        // title but drawn after it.
        val annotatedString = buildAnnotatedString {
          withStyle(style = Typography.headlineSmall.copy(color = AppColors.palette06).toSpanStyle()) {
            append(offer.price.formatCurrency())
            append(" ")
          }
          withStyle(style = Typography.bodyMedium.toSpanStyle()) {
            append(stringResource(if (offer.isPaidMonthly) R.string.offer_text_per_month else R.string.text_paid_annualy))
          }
        }
        Text(offer.offerName, style = Typography.displayMedium)
        Spacer(Modifier.height(4.dp))
        Text(annotatedString)
        Column(modifier = Modifier
          .fillMaxWidth()
          .padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
          // Included guarantees use the check icon at full opacity. Excluded ones use the grey
          // check at half opacity and come after them. When both lists are empty, only the
          // column's 8dp vertical padding remains.
          offer.includedGuarantees.forEach {
            showIconLabel(label = it, icon = R.drawable.ic_check, alpha = 1F)
          }
          offer.excludedGuarantees.forEach {
            showIconLabel(label = it, icon = R.drawable.ic_check_grey, alpha = 0.5F)
          }
        }
      }
    }
    // This spacer sits outside the card, so it adds an 8dp gap inside the caller's column, before
    // any style-dependent actions.
    Spacer(Modifier.height(8.dp))
  }

@Composable
private fun showIconLabel(@DrawableRes
                          icon: Int, label: String, alpha: Float) {
  Row(Modifier.alpha(alpha),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically) {
    Icon(painterResource(icon), null, Modifier.size(12.dp))
    Text(label)
  }
}
