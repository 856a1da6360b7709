/*
 * Draws a full-width offer summary as a column of two rows, and each row aligns its texts by
 * baseline. The first row sets the title against the rounded previous price. The second row sets
 * the offer label, an optional bordered box with extra text, and then the previous price with its
 * yearly billing text. Both price texts are dimmed to 0.4 alpha unless isProcessingState is true,
 * while isReducedDownsell only decides whether the middle block of the second row is shown.
 */
package app.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.drawBorderBox
import app.text2.formatCurrency
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.Typography as AppTypography

/**
 * Prices are formatted with formatCurrency inside the strings, so callers pass raw Double amounts
 * rather than preformatted text.
 */
@Composable
internal fun showOfferSummary(
    title : String,
    offerLabel : String,
    isReducedDownsell : Boolean,
    isProcessingState : Boolean,
    prevRoundPrice : Double,
    prevPrice : Double
) {
    Column(
       modifier = Modifier.fillMaxWidth()
           .background(AppColors.palette20)
           .padding(horizontal = 20.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f, fill = false) lets the title shrink to leave room for the price text but
            // never grow past its own width, and overflow is clipped on one line rather than
            // ellipsized.
            Text(
                text = title,
                modifier = Modifier.alignByBaseline().weight(1f, fill = false),
                color = AppTheme.colors.text,
                overflow = TextOverflow.Clip,
                maxLines = 1,
                style = AppTypography.titleLarge
            )
            Spacer(
                modifier = Modifier.width(24.dp)
            )
            // Alpha is 1f while isProcessingState is true and 0.4f otherwise, and the price sits
            // after a fixed 24.dp gap at its natural width.
            Text(
                text = "${prevRoundPrice.formatCurrency()} ${stringResource(R.string.purchase_flow_card_integration_text_billed_every)}",
                modifier = Modifier.alignByBaseline().alpha (if(isProcessingState) 1f else 0.4f),
                color = AppTheme.colors.text ,
                style = AppTypography.brandBaseStyle
            )
        }



        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = offerLabel,
                modifier = Modifier.alignByBaseline(),
                color = AppTheme.colors.text,
                overflow = TextOverflow.Clip,
                maxLines = 1,
                style = AppTypography.emphasisBaseStyle
            )
            // When true, an 8.dp gap, a 16.dp-tall box drawn in the text color at 0.3 alpha,
            // another gap and a resource text follow the label; when false, the 24.dp spacer comes
            // straight after it.
            if(isReducedDownsell) {
                Spacer(
                    modifier = Modifier.width(8.dp)
                )
                drawBorderBox(modifier = Modifier.height(16.dp), color = AppTheme.colors.text.copy(alpha = 0.3f))
                Spacer(
                    modifier = Modifier.width(8.dp)
                )
                Text(
                    text = stringResource(id = R.string.purchase_flow_card_integration_text_now_only),
                    modifier = Modifier.alignByBaseline(),
                    color = AppTheme.colors.text,
                    style = AppTypography.plainBaseStyle
                )

            }
            Spacer(
                modifier = Modifier.width(24.dp)
            )
            // weight(1f) gives this text all the width left after the label and optional block, so
            // a long string wraps here instead of pushing its siblings out.
            Text(
                text = "${stringResource(id = R.string.settings_pro_subscription).lowercase()} ${prevPrice.formatCurrency()} ${stringResource(id = R.string.purchase_flow_card_integration_text_billed_every_year)}",
                modifier = Modifier.alignByBaseline().weight(1f).alpha (if(isProcessingState) 1f else 0.4f),
                color = AppTheme.colors.text,
                textAlign = TextAlign.Start,
                style = AppTypography.plainBaseStyle
            )
        }

    }
}
