/*
 * Builds a partnership presentation screen from PartnershipPresentationViewData.
 * PartnershipPresentationScreen places PartnershipPresentationContent in the scrollable area of
 * ScrollWithFooter and puts the action buttons in its footer. The content shows an image, a title,
 * an optional description, a checked list of benefits and an optional banner. The nullable
 * view-data fields description, banner and helpViewData each add their element only when they are
 * non-null.
 */
package app.partnership

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel as MarkdownLabel
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.LoadingButtonPrimary
import app.dialog5.TextButton
import app.partnership.presentation.PartnershipPresentationViewData
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.cardWithDefaults as CardWithDefaults
import fr.melrovik.app.R

/**
 * Declared on ColumnScope because the banner spacer uses Modifier.weight, which exists only inside
 * a column scope, so this must be called from such a scope.
 */
@Composable
fun ColumnScope.PartnershipPresentationContent(viewData: PartnershipPresentationViewData) {
    // The inner column holds the fixed content with 30dp of vertical padding, while the banner
    // sits outside it in the caller's column.
    Column(
        modifier = Modifier
            .padding(
                vertical = 30.dp
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = CenterHorizontally
    ) {
        Image(
            painter = painterResource(viewData.image),
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(30.dp))

        MarkdownLabel(
            text = stringResource(viewData.title),
            style = Typography.displayLarge,
            textAlign = TextAlign.Center,
        )

        // The 24dp spacer sits inside let, so a null description adds no gap: the layout is then
        // image, 30dp, title, 24dp, benefits.
        viewData.description?.let { text ->
            Spacer(modifier = Modifier.height(24.dp))

            MarkdownLabel(
                text = stringResource(text),
                style = Typography.titleMedium,
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each benefit is a string resource id drawn as a row with a 16dp check icon and an
            // 8dp gap, and rows are 16dp apart; an empty list leaves an empty column, though the
            // 24dp spacer above still appears.
            viewData.benefits.forEach { benefit ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_check_small),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = AppColors.palette06
                    )
                    Text(
                        text = stringResource(benefit),
                        style = Typography.titleSmall,
                    )
                }
            }
        }
    }

    // The banner is pushed to the bottom of the surrounding column
    viewData.banner?.let { bannerText ->
        Spacer(
            modifier = Modifier.weight(1f)
        )
        // The banner text is markdown shown inside a default card; nothing is added when banner is
        // null.
        CardWithDefaults {
            MarkdownLabel(text = stringResource(bannerText))
        }
    }
}

@Composable
fun PartnershipPresentationScreen(
    viewData: PartnershipPresentationViewData,
    onPrimaryClick: () -> Unit = ::noOp,
    onSecondaryClick: () -> Unit = ::noOp,
) {
    ScrollWithFooter(
        backgroundColor = viewData.backgroundColor,
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        footerSpacing = 30.dp,
        footer = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = Dimens.contentPadding
                    ),
                horizontalArrangement = spacedBy(16.dp)
            ) {
                // Only the presence of helpViewData matters here: it decides whether the secondary
                // text button appears, and its contents are not read.
                viewData.helpViewData?.let {
                    TextButton(
                        onClick = onSecondaryClick
                    )
                }
                // The primary button always appears, labelled from buttonLabel and using the app's
                // default button colors.
                LoadingButtonPrimary(
                    text = stringResource(viewData.buttonLabel),
                    buttonColors = ButtonDefaults.colors(),
                    onClick = onPrimaryClick,
                )
            }
        },
        scrollableContent = {
            PartnershipPresentationContent(viewData)
        }
    )
}

/**
 * Default for both click callbacks, so omitted handlers do nothing.
 */
private fun noOp() {
    return
}
