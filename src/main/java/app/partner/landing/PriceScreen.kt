/*
 * Shows a pricing landing page for a chosen provider type, with a footer button that asks for a
 * price. showPriceScreen maps each ProviderType to a fixed accent color, title, description, icon,
 * icon size and feature list, then hands them to drawPriceDetails. That lays out an icon row,
 * title, description and a checklist with one showItemLabel row per resource id. The click
 * callback is passed straight through to the footer's primary button.
 */
package app.partner.landing

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.dialog5.displayButtons as dialogButtons
import app.theme.AppColors
import app.theme.Typography
import fr.melrovik.app.R as T

@Composable
fun showPriceScreen(
    viewState: ProviderType,
    onClickGetPrice: () -> Unit,
) {
    // The when has no else branch, so adding a ProviderType value stops compilation until it gets
    // its own branch here.
    when (viewState) {
        ProviderType.Ulygo -> drawPriceDetails(
            color = AppColors.Accent.accent1,
            titleRes = T.string.employee_type_ulygo,
            descRes = T.string.location_type_ulygo,
            iconRes = T.drawable.ic_provider_ulygo_selected,
            iconSize = 36.dp,
            itemsResIds = listOf(
                T.string.search_products_on_aisle,
                T.string.provider_sell_on_the_go,
                T.string.provider_easy_management
            ),
            onClickGetPrice = onClickGetPrice,
        )
        // Dalma lists four feature lines against Ulygo's three, and uses an icon height of 26.dp
        // instead of 36.dp.
        ProviderType.Dalma -> drawPriceDetails(
            color = AppColors.Accent.accent2,
            titleRes = T.string.employee_type_dalma,
            descRes = T.string.location_type_dalma,
            iconRes = T.drawable.ic_dalma_selected,
            iconSize = 26.dp,
            itemsResIds = listOf(
                T.string.provider_higher_revenue,
                T.string.provider_less_obstacles,
                T.string.provider_no_license_required,
                T.string.provider_add_location
            ),
            onClickGetPrice = onClickGetPrice,
        )
    }
}

/**
 * The color argument tints both the provider icon and every checklist check mark, so one value
 * sets the page's accent.
 */
@Composable
private fun drawPriceDetails(
    color: Color,
    @StringRes titleRes: Int,
    @StringRes descRes: Int,
    @DrawableRes iconRes: Int,
    iconSize: Dp,
    itemsResIds: List<Int>,
    onClickGetPrice: () -> Unit,
) = scrollWithFooterContent(
    footer = {
        dialogButtons(
            primaryText = stringResource(T.string.get_price),
            onPrimaryClick = onClickGetPrice,
        )
    }
) {
    // Modifier.align with a horizontal alignment is a ColumnScope member, so the content lambda
    // runs as a column and this row is centered across it.
    Row(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = T.drawable.ic_license_processed),
            contentDescription = null,
            modifier = Modifier.height(32.dp),
            tint = MaterialTheme.colors.primary,
        )

        Spacer(Modifier.width(14.dp))

        // At 20% opacity of the surface content color, the arrow reads as a faint link from the
        // license icon on the left to the provider icon on the right.
        Icon(
            painter = painterResource(id = T.drawable.ic_arrow_down),
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = MaterialTheme.colors.onSurface.copy(alpha = 0.2f),
        )

        Spacer(Modifier.width(14.dp))

        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.height(iconSize),
            tint = color,
        )
    }

    Spacer(Modifier.height(32.dp))

    // titleText gets its own 20.dp top and bottom padding, which adds to the 32.dp spacer above
    // and the 20.dp spacer below.
    titleText(
        horizontalPadding = 0.dp,
        topPadding = 20.dp,
        bottomPadding = 20.dp,
        text = stringResource(titleRes),
    )

    Spacer(Modifier.height(20.dp))

    Text(text = stringResource(descRes))

    Spacer(Modifier.height(32.dp))

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Each element is a string resource id. Rows keep list order, and an empty list gives an
        // empty column.
        itemsResIds.forEach { number ->
            showItemLabel(number, color)
        }
    }
}

@Composable
private fun showItemLabel(
    @StringRes labelRes: Int,
    color: Color,
) = Row(verticalAlignment = Alignment.CenterVertically) {
    Icon(
        painter = painterResource(id = T.drawable.ic_check),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = color
    )
    Spacer(Modifier.width(16.dp))
    Text(
        text = stringResource(labelRes),
        style = Typography.titleSmall,
    )
}
