/*
 * Renders a bordered, clickable Compose card for a saved quote. QuoteItem derives a description
 * line from the product and branches on the quote state: a pending quote shows the analysis
 * heading with a generic product label, while a priced quote shows its offer name and price. Both
 * paths feed the private QuoteCardLayout, which stacks an icon heading, a title row with an
 * optional price, and an optional description, with a calendar icon on the right. When a tracker
 * is given, each card sends HOME_RESUME_JOURNEY through whenVisible.
 */
package app.quote.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import analytics.EventHandler
import app.checkbox.ButtonSize
import androidx.compose.ui.graphics.Color
import app.checkbox.drawBorderBox as Divider
import app.checkbox.ButtonWithIcon as IconLabel
import app.checkbox.drawTintedPainter as PainterImage
import androidx.compose.material3.Surface
import app.tracking2.TrackerView
import app.home3.ProductType
import app.home3.Quote
import app.modifiers.whenVisible
import app.text2.formatWithPattern
import app.theme.AppColors
import app.theme.Typography as AppTypography
import app.theme.AppTheme
import app.vehicle.ui.carTitle
import app.vehicle.ui.housingSubtitle
import fr.melrovik.app.R

/**
 * Uses make and model for Auto and Moto, type and room count for Housing, and the model or an
 * empty string for Mobile; as an expression with no else branch, the when must cover every
 * ProductType case to compile.
 */
@Composable
private fun quoteItemTitle(product: ProductType) = when (product) {
    is ProductType.Auto -> carTitle(product.make, product.model)
    is ProductType.Housing -> housingSubtitle(product.type, product.numRoom)
    is ProductType.Mobile -> product.model.orEmpty()
    is ProductType.Moto -> carTitle(product.make, product.model)
}

@Composable
fun QuoteItem(
    modifier: Modifier = Modifier,
    viewState: Quote,
    tracker: EventHandler?,
    onClick: () -> Unit
) {
    // Computed once and used as the description in both branches; a Mobile with a null model
    // yields an empty string, which hides the description row.
    val title = quoteItemTitle(viewState.product)
    // Quote has two handled states here, and each one picks a different heading resource and title
    // source.
    when (viewState) {
        is Quote.PendingQuote -> {
            // No price is passed, so it stays null and the layout draws no divider or amount; for
            // example, a Housing quote gets the home product label as its title.
            QuoteCardLayout(
                modifier = modifier.whenVisible { tracker?.track(TrackerView.HOME_RESUME_JOURNEY) },
                titleRes = R.string.quote_card_on_analyze_title,
                title = stringResource(
                    when (viewState.product) {
                        is ProductType.Auto -> R.string.quote_card_car_product_title
                        is ProductType.Housing -> R.string.quote_card_home_product_title
                        is ProductType.Mobile -> R.string.quote_card_smartphone_product_title
                        is ProductType.Moto -> R.string.quote_card_moto_product_title
                    }
                ),
                description = title,
                onClick = onClick
            )
        }

        is Quote.PricedQuote -> {
            // Passing the price makes the layout add a divider and the formatted amount, followed
            // by the price suffix, after the offer name.
            QuoteCardLayout(
                modifier = modifier.whenVisible { tracker?.track(TrackerView.HOME_RESUME_JOURNEY) },
                titleRes = R.string.quote_card_pending_title,
                title = viewState.offerName,
                price = viewState.price,
                description = title,
                onClick = onClick
            )
        }
    }
}

/**
 * titleRes must be a string resource id for the icon heading; a null price hides the price part,
 * and an empty description hides both the description and its spacer.
 */
@Composable
private fun QuoteCardLayout(
    modifier: Modifier = Modifier,
    titleRes: Int,
    title: String,
    price: Double? = null,
    description: String,
    onClick: () -> Unit
) {
    // Passing onClick to Surface makes the whole card, border included, one click target.
    Surface(
        border = BorderStroke(1.dp, AppColors.palette15),
        onClick = onClick,
        modifier = modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.padding(top = 16.dp, bottom = 24.dp)
                .padding(horizontal = 24.dp)
        ) {
            // weight(1f) gives the text column all the width left after the 8dp spacer and the
            // icon, so the icon keeps its space.
            Column(modifier = Modifier.weight(1f)) {
                IconLabel(
                    containerColor = Color.Transparent,
                    iconColor = MaterialTheme.colors.onSurface,
                    icon = R.drawable.ic_fidelity,
                    label = stringResource(titleRes),
                    size = ButtonSize.Medium()
                )
                Spacer(modifier = Modifier.height(16.dp))
                // IntrinsicSize.Min bounds the row height by its children's minimum intrinsic
                // heights, which gives the divider a finite height to fill.
                Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                    Text(
                        text = title,
                        style = AppTypography.itemTitle
                    )
                    price?.let {
                        Divider(modifier = Modifier.padding(horizontal = 8.dp), color = AppColors.palette05)
                        Text(
                            text = "${it.formatWithPattern()}${stringResource(R.string.top_insurance_price_sufix)}",
                            color = MaterialTheme.colors.primary,
                            style = AppTypography.itemTitle
                        )
                    }
                }
                // The spacer sits inside the check so that no 4dp gap is left when the description
                // is empty.
                if (description.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = description,
                        color = AppTheme.colors.textSecondary,
                        style = AppTypography.itemDescription
                    )
                }
            }
            // The icon has a null contentDescription, so accessibility services treat it as
            // decorative, and it is centred vertically against the text column.
            Spacer(modifier = Modifier.width(8.dp))
            PainterImage(
                painter = painterResource(R.drawable.ic_calendar_quiet),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = MaterialTheme.colors.primary,
                background = MaterialTheme.colors.background
            )
        }
    }
}
