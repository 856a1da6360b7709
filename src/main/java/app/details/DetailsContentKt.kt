/*
 * Renders a list of quote detail items as a vertical run of Compose elements, sending each item by
 * its subtype to a title, a low-mileage card, a subtitle or a labelled row. Every labelled row
 * goes through showSection, which puts the label on the left with weight 1 and a 20dp gap before a
 * trailing slot. showIconRow fills that slot with a tinted 16dp icon, and showTextRow fills it
 * with right-aligned text. No state is held, and each call redraws from the items passed in, in
 * list order.
 */
package app.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.insurance.confirmation.CountInfoCard
import app.theme.AppColors as Colors
import app.theme.Typography
import app.wallet.quotes2.PeldaNixDetailsViewData.QuoteDetailItem
import app.wallet.quotes2.PeldaNixDetailsViewData.QuoteDetailItem.QuoteDetailValue.BoolValue
import app.wallet.quotes2.PeldaNixDetailsViewData.QuoteDetailItem.QuoteDetailValue.NoneValue
import app.wallet.quotes2.PeldaNixDetailsViewData.QuoteDetailItem.QuoteDetailValue.TextValue
import app.wallet.quotes2.PeldaNixDetailsViewData.QuoteDetailItem.LabeledItem
import app.wallet.quotes2.PeldaNixDetailsViewData.QuoteDetailItem.LowMileageItem
import app.wallet.quotes2.PeldaNixDetailsViewData.QuoteDetailItem.SubtitleItem
import app.wallet.quotes2.PeldaNixDetailsViewData.QuoteDetailItem.TitleItem
import fr.melrovik.app.R

/**
 * Emits nothing for an empty list; each item's composable lands directly in the caller's layout,
 * so the caller supplies the column that stacks them.
 */
@Composable
public fun showDetails(details: List<QuoteDetailItem>) {
    details.forEach {
        when (it) {
            is TitleItem -> showTitle(it)
            is LowMileageItem -> showLowMileageDiscount(it)
            is SubtitleItem -> showSubtitle(it)
            is LabeledItem -> showItem(it)
        }
    }
}

/**
 * The two padding calls stack, giving 20dp above and 16dp below the title.
 */
@Composable
private fun showTitle(titleItem: TitleItem) {
    markdownLabel(
        text = titleItem.label,
        modifier = Modifier
            .padding(top = 20.dp)
            .padding(bottom = 16.dp),
        style = Typography.titleLarge,
    )
}

/**
 * Only the item's maximum annual kilometres reach the card; the 4dp top and 16dp bottom spacing
 * separates it from neighbouring rows.
 */
@Composable
private fun showLowMileageDiscount(discountItem: LowMileageItem) {
    CountInfoCard(
        modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
        annualKm = discountItem.maxAnnualKilometers,
    )
}

@Composable
private fun showSubtitle(subtitleItem: SubtitleItem) {
    Row(
        modifier = Modifier.padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is optional; because the 8dp gap is padding on the icon itself, a subtitle
        // without an icon starts flush with the row.
        subtitleItem.icon?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp).size(16.dp),
                tint = Colors.palette18,
            )
        }
        Text(
            text = subtitleItem.label,
            style = Typography.bodyMedium,
        )
    }
}

@Composable
private fun showItem(item: LabeledItem) {
    // A true BoolValue shows a check icon and a false one a close icon, both tinted palette19;
    // NoneValue reuses the check icon tinted palette02. In these icon cases the string resource is
    // only the icon's content description, never visible text.
    when (val value = item.value) {
        is BoolValue -> showIconRow(item.label, if (value.value) R.drawable.ic_check else R.drawable.ic_close, if (value.value) R.string.ui_common_yes else R.string.ui_common_selection_no, Colors.palette19)
        is TextValue -> showTextRow(item.label, value.value)
        is NoneValue -> showIconRow(item.label, R.drawable.ic_check, R.string.ui_common_selection_optional, Colors.palette02)
    }
}

@Composable
private fun showIconRow(label: String, iconRes: Int, textRes: Int, color: Color) {
    // The icon has no weight, so it keeps its 16dp at the row end while the label's weight takes
    // the rest of the width.
    showSection(label) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = stringResource(textRes),
            modifier = Modifier.size(16.dp),
            tint = color,
        )
    }
}

@Composable
private fun showTextRow(label: String, value: String) {
    showSection(label) {
        // Example: a label of 11 characters and a value of 8 give 8/11 ≈ 0.73, so against the
        // label's weight 1 the value gets about 42% of the shared width. An empty label counts as
        // length 1 to avoid dividing by zero, and the lower clamp keeps an empty value's weight at
        // 0.25, since Compose rejects weights that are not positive.
        Text(
            text = value,
            // Width share grows with the value's length relative to the label's
            modifier = Modifier.weight((value.length / label.length.coerceAtLeast(1).toFloat()).coerceIn(0.25f, 4f)),
            textAlign = TextAlign.End,
            style = Typography.bodyLarge,
        )
    }
}

@Composable
private fun showSection(
    label: String,
    content: @Composable RowScope.() -> Unit,
) {
    // Top alignment keeps the label's first line level with the trailing content when the label
    // wraps onto several lines.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = label,
            color = Colors.palette18,
            style = Typography.bodyLarge,
            modifier = Modifier.weight(1f),
        )
        // The weighted children take all free space, so SpaceBetween adds no gap; this fixed
        // spacer is what keeps label and content apart.
        Spacer(modifier = Modifier.width(20.dp))
        // The content runs in RowScope so callers can give it a weight, as showTextRow does.
        content()
    }
}
