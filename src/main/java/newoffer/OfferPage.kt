/*
 * Builds a scrollable guaranty offer page from one description view data object. The header shows
 * a closeable title bar and a centered label, and the footer holds a primary button. The body
 * lists each section's guaranties as two-column rows, then shows the insight cards. The two
 * callbacks go only to the close control and the footer button. Nothing is remembered between
 * compositions, so sections and insights appear in the same order as in their lists.
 */
package newoffer

import app.checkbox.ScrollMode
import app.checkbox.LeoScrollableContentPage as ScrollableContentPage
import app.checkbox.markdownLabel
import app.dialog5.CloseableTitleBar
import app.dialog5.loadingButtonPrimary
import app.guaranty.NewOfferGuarantyDescriptionViewData as GuarantyDescriptionViewData
import app.guaranty.NewOfferEGuarantyInsightViewData as GuarantyInsightViewData
import app.guaranty.NewOfferGuarantySectionViewData as GuarantySectionViewData
import compose.showSectionHeader
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.simpleTextButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The insight's title and description are string resource ids, resolved at composition time. The
 * description is drawn as markdown, 5dp below the title.
 */
@Composable
private fun insightCard(insight: GuarantyInsightViewData) {
    simpleTextButton(
        modifier = Modifier
            .padding()
            .fillMaxWidth()
    ) {
        Column {

            Text(
                text = stringResource(insight.title),
                style = Typography.titleSmall,
                textAlign = TextAlign.Start,
                modifier = Modifier.fillMaxWidth()
            )

            markdownLabel(
                text = stringResource(insight.description),
                style = Typography.titleMedium,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
            )

        }
    }
}

/**
 * There is no wrapping container, so the title and rows go straight into the caller's layout. The
 * title is left out when null, and every guaranty still gets its row.
 */
@Composable
private fun sectionCard(section: GuarantySectionViewData) {
    section.title?.let {
        Text(
            text = it,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 30.dp, bottom = 4.dp),
            style = Typography.titleSmall,
            textAlign = TextAlign.Start
        )
    }

    // Both texts take weight(1f) around a fixed 20dp spacer, so each gets half the leftover width
    // and long text wraps instead of pushing the other side out. For example, a 360dp row gives
    // 170dp to each text.
    section.guaranties.forEach { guaranty ->
        Row(
            modifier = Modifier.padding(vertical = 4.dp)
        ) {
            Text(
                text = guaranty.title,
                style = Typography.titleMedium,
                color = AppColors.textPrimary,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.width(20.dp))
            Text(
                text = guaranty.description,
                color = AppColors.palette18,
                style = Typography.titleSmall,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * Holds no state: the caller owns the view data and decides what the validate and close callbacks
 * do.
 */
@Composable
fun offerContent(
    viewData: GuarantyDescriptionViewData,
    onValidateClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    ScrollableContentPage(
        modifier = Modifier,
        header = {
            showSectionHeader(
                {
                    // The same label appears in the title bar and again as the centered text below
                    // it.
                    CloseableTitleBar(
                        onClickClose = onCloseClick,
                        closeableTitle = viewData.label
                    )
                },
                {
                    Text(
                        text = viewData.label,
                        style = Typography.titleSmall,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 30.dp)
                    )
                }
            )
        },
        footer = {
            loadingButtonPrimary(
                text = stringResource(2131953198),
                modifier = Modifier
                    .padding(horizontal = Dimens.contentPadding),
                onClick = onValidateClick,
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW, // the rest uses defaults
        content = {
            viewData.sections.forEach { sectionCard(it) }

            Column(
                modifier = Modifier.padding(vertical = 25.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // spacedBy adds 8dp only between cards, so a single insight has no gap and an
                // empty list shows only the column's 25dp vertical padding.
                viewData.insights.forEach { insight ->
                    insightCard(insight)
                }
            }
        }
    )
}
