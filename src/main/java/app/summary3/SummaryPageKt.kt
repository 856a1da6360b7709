/*
 * Builds a summary screen in Jetpack Compose: a scrolling body with a title, a header, collapsible
 * detail cards, an agreement checkbox and a privacy caption, above a footer with a Next button.
 * Data moves one way. showSummaryScreen takes a view state and callbacks and hands them to
 * showSummaryContent, which splits the state among the header, the section cards and the agreement
 * part, while user actions leave only through the callbacks. Each detail row type has its own
 * renderer, and all of them share showDetailSectionRow for padding and an optional info card. The
 * only state held here is one expanded flag per card.
 */
package app.summary3

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.R
import app.contract.summary.SSummaryDetailDataView as SummaryDetailDataView
import app.contract.summary.SSummaryViewState as ViewState
import app.dialog5.displayButtons as dialogButtons
import app.dialog5.IconTextButton
import app.helpers.formatDateMedium
import app.markdown.MarkdownRenderer
import app.markdown.MarkdownToken
import app.ui.cardselect.InfoCard
import app.ui.cardselect.CollapsableCard
import app.checkbox.ScrollMode
import app.checkbox.LeoCheckBoxCard
import app.checkbox.LeoScrollableContentPage
import app.checkbox.markdownLabel as LeoTextMarkdown
import app.checkbox.drawDivider as ListDivider
import app.checkbox.titleText as TitleText
import app.theme.AppColors
import app.theme.Typography
import app.theme.SurfaceDefaults.iconColor
import app.insurance.confirmation.showCountCard

/**
 * Next is enabled only while viewState.agreed is true. The checkbox reads the same flag, so both
 * follow whatever view state the caller sends back after onChangeAgreed.
 */
@Suppress("FunctionName", "LocalVariableCouldBeVal", "PropertyName")
@Composable
fun showSummaryScreen(
    viewState: ViewState,
    onClickNext: () -> Unit,
    onChangeAgreed: (Boolean) -> Unit,
    onClickLearnMore: () -> Unit,
    onClickPrivacyPolicy: () -> Unit,
) {
    LeoScrollableContentPage(
        footer = {
            dialogButtons(
                primaryText = stringResource(R.string.next),
                primaryEnabled = viewState.agreed,
                onPrimaryClick = onClickNext,
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
    ) {
        showSummaryContent(
            viewState = viewState,
            onChangeAgreed = onChangeAgreed,
            onClickLearnMore = onClickLearnMore,
            onClickPrivacyPolicy = onClickPrivacyPolicy,
        )
    }
}

/**
 * Declared on ColumnScope so its children go straight into the page's body column. The parts are
 * stacked top to bottom with fixed gaps of 20, 30 and 32 dp between them.
 */
@Composable
private fun ColumnScope.showSummaryContent(
    viewState: ViewState,
    onChangeAgreed: (Boolean) -> Unit,
    onClickLearnMore: () -> Unit,
    onClickPrivacyPolicy: () -> Unit,
) {
    TitleText(
        topPadding = 0.dp,
        bottomPadding = 20.dp,
        text = stringResource(2131956885),
    )
    showSummaryHeader(viewState)
    Spacer(Modifier.height(20.dp))

    showDetailSections(viewState.details.sections)
    Spacer(Modifier.height(30.dp))

    // The box's checked value comes from the view state and is not held locally; each toggle is
    // only reported through onChangeAgreed.
    LeoCheckBoxCard(
        checked = viewState.agreed,
        onCheckedChange = onChangeAgreed,
    ) {
        Column {
            LeoTextMarkdown(text = viewState.agreementLabel)
            // Only the presence of the bottom sheet data matters here, since the data itself is
            // not read. When it is null the learn-more button is left out entirely.
            if (viewState.bottomSheetLayoutViewData != null) {
                IconTextButton(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(R.string.e_document_checkbox),
                    textAlign = TextAlign.Start,
                    icon = painterResource(2131230956),
                    onClick = onClickLearnMore,
                )
            }
        }
    }
    Spacer(Modifier.height(32.dp))

    // The clickable modifier covers the whole caption, so a tap anywhere on it calls
    // onClickPrivacyPolicy. The configure block restyles only the Code spans of the markdown.
    LeoTextMarkdown(
        modifier = Modifier.clickable {
            onClickPrivacyPolicy.invoke()
        },
        text = stringResource(R.string.summary_agreement_with_privacy_statement),
        style = Typography.caption,
        textAlign = TextAlign.Center,
        color = iconColor(androidx.compose.material.MaterialTheme.colors),
        configure = { showPrivacyPolicyStyles(this) },
    )
}

/**
 * Shows the title and contract name first, then the optional mileage card, the start date and the
 * optional previous-insurer line, in that order.
 */
@Composable
private fun showSummaryHeader(viewState: ViewState) {
    Column {
        Text(stringResource(R.string.summary_title), style = Typography.bodyMedium)
        Spacer(Modifier.height(4.dp))
        Text(viewState.contractTitle, style = Typography.titleLarge)

        // The spacer sits inside the let, so a null mileage leaves no empty 16 dp gap.
        viewState.maxMileagePerYear?.let { maxMileagePerYear ->
            Spacer(Modifier.height(16.dp))
            showCountCard(systemCount = maxMileagePerYear)
        }

        Spacer(Modifier.height(16.dp))
        // The effect date is formatted with formatDateMedium and then inserted into the string
        // resource as its argument.
        LeoTextMarkdown(
            text = stringResource(
                R.string.value_your_insurance_start_date,
                viewState.effectDate.formatDateMedium(),
            ),
            style = Typography.bodyMedium,
            color = iconColor(androidx.compose.material.MaterialTheme.colors),
        )

        // This line is rendered only when a terminating insurer is present, and the name fills the
        // resource's placeholder.
        viewState.terminationInsurer?.let { terminationInsurer ->
            Text(
                stringResource(R.string.summary_your_previous_insurer_termination, terminationInsurer),
                color = iconColor(androidx.compose.material.MaterialTheme.colors),
                style = Typography.bodyMedium,
            )
        }
    }
}

/**
 * Renders one collapsible card per section, 8 dp apart. An empty list yields an empty column.
 */
@Composable
private fun showDetailSections(sections: List<SummaryDetailDataView.SummarySection>) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each card starts expanded. Its flag is remembered by the card's place in the loop, so it
        // survives recomposition but is not tied to the section's identity.
        sections.forEach { section ->
            var isExpanded by remember { mutableStateOf(true) }
            CollapsableCard(
                expanded = isExpanded,
                onExpandedChange = { isExpanded = it },
                title = {
                    showDetailSection(section)
                },
                content = {
                    // A divider follows a row unless it is the last one or an inner section comes next
                    @Composable
                    fun showDividerAfter(index: Int) {
                        // Worked example: with three rows, lastIndex is 2. Index 0 and index 1
                        // have a next row, but index 2 does not, so the last row never gets a
                        // divider. A next row of any type other than RowInnerSection, including
                        // one that renders nothing, still gets a divider drawn before it.
                        val hasNext = index < section.rows.lastIndex
                        val nextRow = section.rows.getOrNull(index + 1)
                        if (hasNext && nextRow !is SummaryDetailDataView.RowInnerSection) {
                            ListDivider()
                        }
                    }

                    Column {
                        Spacer(Modifier.height(8.dp))
                        // An inner section row renders as a plain heading and never asks for a
                        // divider after itself. Row types not listed here draw nothing.
                        section.rows.forEachIndexed { index, row ->
                            when (row) {
                                is SummaryDetailDataView.RowInnerSection -> showTextRow(row)
                                is SummaryDetailDataView.RowMultiline -> {
                                    showSectionWithIcon(row)
                                    showDividerAfter(index)
                                }
                                is SummaryDetailDataView.RowBoolean -> {
                                    showIconRow(row)
                                    showDividerAfter(index)
                                }
                                else -> {}
                            }
                        }
                    }
                },
            )
        }
    }
}

/**
 * Card header: a 32 dp section icon beside the title, with the description below the title only
 * when one is present.
 */
@Composable
private fun showDetailSection(section: SummaryDetailDataView.SummarySection) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(section.iconResId),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(section.title)
            section.description?.let { description ->
                Text(
                    description,
                    color = iconColor(androidx.compose.material.MaterialTheme.colors),
                    style = Typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * Adds both a colour option and a font option to the Code token of the given renderer. Text marked
 * as code in the privacy string therefore stands out from the rest of the caption.
 */
private fun showPrivacyPolicyStyles(markdownRenderer: MarkdownRenderer) {
    markdownRenderer.addOption(
        token = MarkdownToken.Code,
        option = MarkdownRenderer.TextOption.TextOptionColor(AppColors.palette06),
    )

    markdownRenderer.addOption(
        token = MarkdownToken.Code,
        option = MarkdownRenderer.TextOption.TextOptionFont(FontFamily(Font(2131296259))),
    )
}

/**
 * Shared row layout: 24 dp horizontal and 12 dp vertical padding around a Row holding the caller's
 * content. When text is non-null, it adds a full-width markdown info card 12 dp below that Row.
 */
@Composable
private fun showDetailSectionRow(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    text: String? = null,
    content: @Composable RowScope.() -> Unit,
) {
    Column(
        modifier = modifier.padding(horizontal = 24.dp, vertical = 12.dp),
    ) {
        Row(
            horizontalArrangement = horizontalArrangement,
        ) {
            content()
        }

        if (text != null) {
            InfoCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
            ) {
                LeoTextMarkdown(text = text)
            }
        }
    }
}

/**
 * Passes no text, so an inner section heading never shows an info card.
 */
@Composable
private fun showTextRow(row: SummaryDetailDataView.RowInnerSection) {
    showDetailSectionRow {
        Text(row.title, style = Typography.bodyLarge)
    }
}

/**
 * Places an 18 dp tinted icon beside a column holding the title and then each description line. An
 * empty descriptions list leaves only the title.
 */
@Composable
private fun showSectionWithIcon(row: SummaryDetailDataView.RowMultiline) {
    // The row's info, if any, becomes the info card under the row.
    showDetailSectionRow(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        text = row.info,
    ) {
        Icon(
            painter = painterResource(row.iconResId),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = iconColor(androidx.compose.material.MaterialTheme.colors),
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(row.title, color = iconColor(androidx.compose.material.MaterialTheme.colors))
            row.descriptions.forEach { description ->
                Text(description, style = Typography.bodySmall)
            }
        }
    }
}

/**
 * No info text is passed, so boolean rows never get an info card.
 */
@Composable
private fun showIconRow(row: SummaryDetailDataView.RowBoolean) {
    showDetailSectionRow(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Icon(
            painter = painterResource(row.iconResId),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = iconColor(androidx.compose.material.MaterialTheme.colors),
        )

        // Weight 1f makes the title take all the width left over, which pushes the trailing icon
        // to the row's end.
        Text(
            row.title,
            modifier = Modifier.weight(1f),
            color = iconColor(androidx.compose.material.MaterialTheme.colors),
        )

        // The trailing icon is the same for every boolean row and uses the theme's primary colour,
        // unlike the leading icon.
        Icon(
            painter = painterResource(2131230945),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}
