/*
 * Renders a footer summary card for an offer: a title with an optional badge, a price or a loading
 * animation, and two stacked actions for saving and subscribing. SummaryContent reads everything
 * it shows from NewOfferFooterViewData and passes the two clicks to the caller unchanged.
 * PriceSummary chooses what to show from the Price subtype and styles the amount through markdown
 * code-token options.
 */
package newoffer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import app.dialog5.TwoLineTextField
import app.text2.formatDecimal
import app.checkbox.markdownLabel
import app.markdown.MarkdownRenderer
import app.markdown.MarkdownToken
import app.theme.AppColors
import app.theme.Typography
import fr.melrovik.app.R

/**
 * Holds no state of its own: the title, badge flag and price all come from viewData, and both
 * actions go straight to the caller's callbacks.
 */
@Composable
fun SummaryContent(
    viewData: NewOfferFooterViewData,
    onSaveClick: () -> Unit,
    onSubscribeClick: () -> Unit
) = Box(
    modifier = Modifier.background(AppColors.palette13)
) {
    // Box stacks its children, so the divider overlaps the column's top edge; the column's 16dp
    // vertical padding keeps the content clear of it.
    Divider(color = AppColors.palette15)
    Column(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // SpaceBetween pushes the title group to the start and the price to the end of the
        // full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row {
                Text(text = viewData.title, style = Typography.titleSmall)
                // Small round badge shown next to the title
                if (viewData.isLowMileageDriver) {
                    // Padding comes before background and size, so the 8dp gaps stay outside the
                    // circle: the badge takes 40dp of width, with a 24dp circle around a centered
                    // 12dp icon.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .background(AppColors.badgeBackground, CircleShape)
                            .size(24.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_title_badge),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = AppColors.badgeIcon
                        )
                    }
                }
            }
            PriceSummary(price = viewData.price)
        }
        // The top line saves the quote for later and the bottom line starts the subscription; the
        // caption strings are fixed literals, not localized resources.
        TwoLineTextField(
            horizontalPad = 0.dp,
            topText = stringResource(R.string.chat_model_action_save_for_later),
            bottomText = stringResource(R.string.summary_subscribe_action),
            topOnClick = onSaveClick,
            bottomOnClick = onSubscribeClick,
            bottomCaption = "clickable_subscribe",
            topCaption = "clickable_save_quote"
        )
    }
}

/**
 * Any price that is not Loading shows its amount wrapped in backticks, so the markdown renderer
 * marks it as a Code token. Yearly gets its own disclaimer and every other kind gets the "from"
 * one; for example, an amount formatted as 12.50 yields `12.50` followed by the disclaimer text.
 */
@Composable
private fun PriceSummary(
    modifier: Modifier = Modifier,
    price: Price
) = when (price) {
    is Price.Loading -> {
        // Loads the loader animation from assets and loops it at 20dp for as long as the price
        // stays Loading.
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset("summary_loader.json"))
        LottieAnimation(
            composition = composition,
            modifier = modifier.size(20.dp),
            iterations = LottieConstants.IterateForever,
            contentScale = ContentScale.Fit
        )
    }

    else -> markdownLabel(
        modifier = modifier,
        text = "`" + price.amount.formatDecimal() + "` " + stringResource(
            if (price is Price.Yearly) R.string.summary_price_disclaimer
            else R.string.summary_price_from_disclaimer
        ),
        style = Typography.bodyLarge
    ) {
        // All three options target the Code token, so only the backticked amount gets the accent
        // color, the monospace font and the 18sp size, while the disclaimer keeps bodyLarge.
        addOption(
            token = MarkdownToken.Code,
            option = MarkdownRenderer.TextOption.TextOptionColor(AppColors.palette25)
        )
        addOption(
            token = MarkdownToken.Code,
            option = MarkdownRenderer.TextOption.TextOptionFont(FontFamily(Font(R.font.roboto_mono_regular)))
        )
        addOption(
            token = MarkdownToken.Code,
            option = MarkdownRenderer.TextOption.TextOptionSize(18.sp)
        )
    }
}
