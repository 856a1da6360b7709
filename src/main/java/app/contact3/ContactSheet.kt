/*
 * Builds the contact sheet screen from an AssistanceDispatcherViewData. ShowContactSheet wraps a
 * scrollable page whose footer holds one primary button and whose body is ContactDetails. The body
 * stacks a formatted title, a decorative image, an optional markdown description and an optional
 * phone row. Below these comes a tappable agreement card, drawn only when it is enabled and an
 * agreement is present. The view data carries resource ids that are resolved here with
 * stringResource and painterResource. Events only flow outward: the footer button calls
 * updateBack, and the card passes the agreement to updateAgreement.
 */
package app.contact3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.assistance.model.AssistanceDispatcherViewData
import app.assistance11.AssistanceAgreement
import app.checkbox.LeoScrollableContentPage
import app.checkbox.markdownLabel as LeoTextMarkdown
import app.checkbox.ScrollMode
import app.checkbox.titleText as TitleText
import app.dialog5.DialogButtonDefaults as ButtonDefaults
import app.dialog5.displayButtons as DialogButtons
import app.theme.Typography
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.cardselect.ContentWidgets.card as SelectableCard
import app.markdown.MarkdownToken
import app.markdown.MarkdownRenderer
import fr.melrovik.app.R

/**
 * Entry point for the sheet; both callbacks default to no-ops, so callers such as the previews can
 * leave them out, and the button label comes from data.button.
 */
@Composable
fun ShowContactSheet(
    data: AssistanceDispatcherViewData,
    updateAgreement: (AssistanceAgreement) -> Unit = {},
    updateBack: () -> Unit = {}
) {
    // The footer lambda holds the action button and the trailing lambda holds the body; the
    // primary click is wired to updateBack, not to any contact action.
    LeoScrollableContentPage(
        footer = {
            DialogButtons(
                primaryText = stringResource(id = data.button),
                primaryColors = ButtonDefaults.primaryColors(),
                onPrimaryClick = updateBack
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW
    ) {
        // updateAgreement is handed down as onItemClick, so a tap on the agreement card reaches
        // the caller with the agreement unchanged.
        ContactDetails(
            data = data,
            onItemClick = updateAgreement
        )
    }
}

/**
 * Lays out the body in a full-width column with every child centered horizontally; which optional
 * blocks appear depends on description, phoneDisplay, showAgreementCard and agreement.
 */
@Composable
private fun ContactDetails(
    data: AssistanceDispatcherViewData,
    onItemClick: (AssistanceAgreement) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // contact_sheet_title is a format string filled with the resolved navBarTitle text, so the
        // nav bar label is repeated inside the heading.
        TitleText(
            horizontalPadding = 0.dp,
            textAlign = TextAlign.Center,
            text = stringResource(
                R.string.contact_sheet_title,
                stringResource(id = data.navBarTitle)
            )
        )
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it; the 30dp vertical padding separates it from the title and the text below.
        Image(
            painter = painterResource(id = data.image),
            contentDescription = null,
            modifier = Modifier
                .sizeIn(minWidth = 130.dp)
                .padding(vertical = 30.dp),
            alignment = Alignment.Center
        )

        // Skipped when description is null; the description resource is also formatted with the
        // navBarTitle text. Example: with no phone row the gap below is 30dp; with one it is 10dp
        // here plus the row's own 30dp bottom padding, so the block after them starts 30dp below
        // in both cases.
        data.description?.let { description ->
            LeoTextMarkdown(
                // Less space below when a phone number follows
                modifier = Modifier.padding(bottom = if (data.phoneDisplay == null) 30.dp else 10.dp),
                text = stringResource(description, stringResource(id = data.navBarTitle)),
                style = Typography.body,
                textAlign = TextAlign.Center
            )
        }
        // Shown only when phoneDisplay is non-null: the number and a hint label sit side by side
        // with a 4dp gap, the pair centered in the row.
        data.phoneDisplay?.let { phoneLabel ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 30.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = phoneLabel,
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.End,
                    style = Typography.number
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = stringResource(R.string.contact_sheet_phone_hint),
                    color = AppTheme.colors.textSecondary,
                    textAlign = TextAlign.Start,
                    style = Typography.caption
                )
            }
        }
        // Both checks are needed: showAgreementCard true with a null agreement, as in three of the
        // previews, draws no card.
        if (data.showAgreementCard && data.agreement != null) {
            // The click passes the current agreement to onItemClick; with the defaults from
            // ShowContactSheet it does nothing.
            SelectableCard(
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = { onItemClick(data.agreement) }
            ) {
                Column {
                    // The card's title and description are fixed strings that do not depend on the
                    // view data; only the click payload comes from data.agreement.
                    Text(
                        text = stringResource(R.string.contact_sheet_agreement_title),
                        style = Typography.itemTitle
                    )
                    LeoTextMarkdown(
                        text = stringResource(R.string.contact_sheet_agreement_description)
                    ) {
                        // Code spans are shown in the accent color with a dedicated font
                        addOption(MarkdownToken.Code, MarkdownRenderer.TextOption.TextOptionColor(AppTheme.colors.accent))
                        addOption(
                            MarkdownToken.Code,
                            MarkdownRenderer.TextOption.TextOptionFont(FontFamily(Font(R.font.markdown_code)))
                        )
                    }
                }
            }
        }
    }
}
