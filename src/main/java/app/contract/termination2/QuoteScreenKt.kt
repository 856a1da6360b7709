/*
 * Builds a quote screen in Compose from a QuoteViewData. ScrollableContent wraps the body in a
 * scrollable page, and the body is built by showQuoteScreen and then showQuoteDetails. The value
 * of pageInfo picks one of two layouts. When it is null, the page shows a back footer and no
 * status card. When it is set, the body adds a status card with a retry button and a close button,
 * and the footer is left out.
 */
package app.contract.termination2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.IconBadge as PainterImage
import app.checkbox.ScrollMode
import app.checkbox.markdownText
import app.checkbox.titleText
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.TwoLineTextField
import app.dialog5.loadingButtonPrimary
import app.dialog5.loadingButtonTertiary
import app.theme.AppColors
import app.theme.Spacing
import app.theme.Typography
import app.ui.cardselect.ContentWidgets
import app.confirmation.model.QuoteViewData

/**
 * Displays the quote screen in a scrollable page; the footer button is only shown while there is no status.
 */
@Composable
fun ScrollableContent(
    viewData: QuoteViewData,
    onCloseClick: () -> Unit = {},
    onNewQuoteClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    LeoScrollableContentPage(
        footer = if (viewData.pageInfo == null) {
            {
                // This footer text is the only tap target the page adds itself, and it calls
                // onBackClick; onCloseClick and onNewQuoteClick are only passed down to the body.
                TwoLineTextField(
                    topText = stringResource(2131953198),
                    topOnClick = onBackClick,
                )
            }
        } else null,
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        content = {
            showQuoteScreen(
                viewData = viewData,
                onCloseClick = onCloseClick,
                onNewQuoteClick = onNewQuoteClick,
            )
        },
    )
}

/**
 * Draws a centered card with an icon, the caller's text as a title, a fixed body line and a
 * primary retry button. Both resource ids must exist, because painterResource and stringResource
 * throw on an unknown id.
 */
@Composable
fun showStatusCard(
    iconRes: Int,
    textRes: Int,
    onRetryClick: () -> Unit = {},
) {
    ContentWidgets.surface(
        containerColor = AppColors.surface,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.medium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The icon is drawn at 32 dp inside a 40 dp box and stays centered in the column.
                PainterImage(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    iconSize = 32.dp,
                    size = 40.dp,
                    tint = Color.Unspecified,
                    backgroundColor = Color.Transparent,
                )
                Spacer(Modifier.height(Spacing.medium))
                Text(
                    text = stringResource(textRes),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = Typography.title,
                )
                Spacer(Modifier.height(Spacing.small))
                Text(
                    text = stringResource(2131953524),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = Typography.body,
                )
                Spacer(Modifier.height(Spacing.large))
                // Uses the default button colors. onRetryClick defaults to an empty lambda, so the
                // button does nothing unless the caller passes a handler.
                val colors = ButtonDefaults.buttonColors()
                loadingButtonPrimary(text = stringResource(2131953523), colors = colors, onClick = onRetryClick)
            }
        },
    )
}

/**
 * Stacks a fixed header (image, title, markdown description and section) with 20 dp gaps. It adds
 * the status block only when pageInfo is set.
 */
@Composable
private fun showQuoteDetails(
    viewData: QuoteViewData,
    onNewQuoteClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    val tiId = viewData.pageInfo
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Image(
            painter = painterResource(2131231189),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        titleText(
            horizontalPadding = 0.dp,
            text = stringResource(viewData.titleRes),
        )
        markdownText(
            text = viewData.description,
            style = Typography.body,
        )
        // It is called with an empty body, so it adds only what the section composable draws by
        // itself.
        ContentWidgets.section {}
        // The icon and text of pageInfo fill the card, and retry is wired to onNewQuoteClick.
        tiId?.let { info ->
            showStatusCard(
                iconRes = info.iconRes,
                textRes = info.textRes,
                onRetryClick = onNewQuoteClick,
            )
            // This button is inside the same null check as the card, so the close action appears
            // only when a status is shown.
            loadingButtonTertiary(
                text = stringResource(2131953521),
                onClick = onCloseClick,
            )
        }
    }
}

/**
 * Public entry point that ScrollableContent calls. It passes its arguments on to the private
 * details layout and adds nothing of its own.
 */
@Composable
fun showQuoteScreen(
    viewData: QuoteViewData,
    onNewQuoteClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    showQuoteDetails(viewData, onNewQuoteClick, onCloseClick)
}
