/*
 * Renders one tappable product card: a status caption, then a title and subtitle with the product
 * icon, then an optional offer label and a price summary. drawItem calls the three private
 * sections top to bottom, each reading the same view data, and the isValid flag drives both the
 * status text and the dimming of the summary.
 */
package app.contracts.ui

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import app.checkbox.markdownLabel as LeoTextMarkdown
import androidx.compose.material3.VerticalDivider
import app.text2.formatCurrency
import app.markdown.MarkdownRenderer
import app.markdown.MarkdownToken
import app.peldanix.PeldaNixListItemViewData
import app.theme.AppColors
import app.theme.Typography as AppTypography
import app.theme.AppTheme
import fr.melrovik.app.R

@Composable
private fun drawSummary(viewData: PeldaNixListItemViewData) {
    // Invalid items keep their offer and prices visible but fade them to 20% opacity; the same
    // modifier dims both the label row and the markdown summary.
    val modifier = Modifier.alpha((if (viewData.isValid) 1f else 0.2f))
    // A blank offer label skips both the row and its 8dp spacer, so the prices then follow the
    // details directly.
    if (viewData.offerLabel.isNotBlank()) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = viewData.offerLabel,
                color = MaterialTheme.colorScheme.primary,
                style = AppTypography.labelStyle
            )

            // The divider and validity label appear only beside a non-blank offer label, so a
            // low-mileage driver without one gets no marker.
            if (viewData.isLowMileageDriver) {
                VerticalDivider(
                    Modifier.height(16.dp),
                    color = AppTheme.colors.accent.copy(alpha = 0.3f)
                )
                Text(
                    text = stringResource(R.string.validity_label),
                    color = AppTheme.colors.accent,
                    style = AppTypography.labelStyle
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
    }

    // Backticks make each price a markdown code token; for example, monthly 12 and yearly 144 give
    // formatted 12 in backticks, the monthly word, three spaces, then formatted 144 in backticks
    // and the yearly word.
    val summaryText = "`${viewData.monthlyPrice.formatCurrency()}` ${stringResource(R.string.monthly)}" +
            "   `${viewData.yearlyPrice.formatCurrency()}` ${stringResource(R.string.yearly)}"

    LeoTextMarkdown(
        modifier,
        summaryText,
        AppTypography.body,
        TextAlign.Center,
        AppTheme.colors.textSecondary,
    ) {
        // Both options target the Code token, so only the prices get the primary colour and the
        // monospace font, while the surrounding words stay textSecondary.
        addOption(
            MarkdownToken.Code,
            MarkdownRenderer.TextOption.TextOptionColor(AppColors.textPrimary)
        )
        addOption(
            MarkdownToken.Code,
            MarkdownRenderer.TextOption.TextOptionFont(
                FontFamily(Font(R.font.source_code_pro_medium))
            )
        )
    }
}

@Composable
private fun drawDetails(viewData: PeldaNixListItemViewData) {
    // SpaceBetween pushes the text column and the icon to opposite edges, each centred vertically.
    Row(Modifier.fillMaxSize(), horizontalArrangement = Arrangement.SpaceBetween) {

        Column(modifier = Modifier.align(Alignment.CenterVertically)) {
            Text(
                text = viewData.title,
                modifier = Modifier.height(28.dp),
                style = AppTypography.titleMedium
            )
            Spacer(modifier = Modifier.width(20.dp))
            if (viewData.subtitle.isNotBlank()) {
                Text(
                    text = viewData.subtitle,
                    modifier = Modifier.padding(top = 4.dp),
                    color = AppTheme.colors.textSecondary,
                    style = AppTypography.body,
                )
            }
        }

        // The drawable is loaded from the resource id through the current context; with a null
        // contentDescription, accessibility services skip the icon.
        Image(
            painter = rememberDrawablePainter(
                AppCompatResources.getDrawable(LocalContext.current, viewData.productIcon)
            ),
            contentDescription = null,
            modifier = Modifier.size(48.dp).align(Alignment.CenterVertically)
        )
    }
}

@Composable
private fun drawStatus(viewData: PeldaNixListItemViewData) {
    // Valid items show their own validity description in a neutral colour; invalid ones show a
    // fixed pending string in the accent colour.
    if (viewData.isValid) {
        Text(
            text = viewData.validityDescription,
            color = AppTheme.colors.textSecondary,
            style = AppTypography.caption
        )
    } else {
        Text(
            text = stringResource(R.string.publish_product_pending),
            color = AppTheme.colors.accent,
            style = AppTypography.caption
        )
    }
}

/**
 * The caller's modifier is applied first, so any size or outer padding it sets lies outside the
 * rounded clip and the click area.
 */
@Composable
fun drawItem(
    modifier: Modifier = Modifier,
    viewData: PeldaNixListItemViewData,
    onItemClick: () -> Unit,
) {
    // Clipping before background rounds the card, and clickable before padding makes the whole
    // card, padding included, respond to taps.
    Column(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(16.dp))
            .background(AppColors.cardBackground)
            .clickable { onItemClick() }
            .padding(
                horizontal = 20.dp,
                vertical = 16.dp
            )
    ) {
        drawStatus(viewData)
        Spacer(modifier = Modifier.height(16.dp))
        drawDetails(viewData)
        Spacer(modifier = Modifier.height(16.dp))
        drawSummary(viewData)
    }
}
