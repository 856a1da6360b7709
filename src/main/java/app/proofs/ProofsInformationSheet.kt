/*
 * Provides bottom-sheet bodies for the proofs flow, all built on one private container: an
 * optional full-width icon, a padded column for the caller's content, and a two-button footer. The
 * top button reports true through onAnswered and the bottom button reports false.
 * ConfirmationSheet reuses prebuilt content. ProofsReportSheet builds a report explanation whose
 * clickable entries report a HelpLink through onSelected.
 */
package app.proofs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel as LeoTextMarkdown
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.TwoLineTextField
import app.markdown.MarkdownRenderer
import app.markdown.MarkdownToken
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import app.ui.cardselect.ContentWidgets
import fr.melrovik.app.R

/**
 * The icon is hidden and the body comes from ProofsListComposables. With the default
 * no-op callback, the answer is dropped.
 */
@Composable
fun ConfirmationSheet(onAnswered: (Boolean) -> Unit = { }) {
    ProofsListInformationReportBottomSheetContainer(
        showIcon = false,
        content = ProofsListComposables.bottomSheetContainerContent,
        onAnswered = onAnswered
    )
}

/**
 * Both sheets in this file pass false for showIcon, so neither of them draws the icon branch.
 */
@Composable
private fun ProofsListInformationReportBottomSheetContainer(
    showIcon: Boolean = true,
    onAnswered: (Boolean) -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // The outer column centres its children horizontally, so the spacer and footer are centred
    // while the content follows the inner column's start alignment.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        if (showIcon) {
            Image(
                painter = painterResource(R.drawable.ic_toc_24),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = AppColors.palette02),
            )
        }

        // This 32 dp gap is added whether or not the icon is drawn, so the content never starts
        // flush with the top of the sheet.
        Spacer(modifier = Modifier.height(32.dp))

        // Caller content is start-aligned, with horizontal content padding and 16 dp between
        // children.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }

        // The labels come from the continue and cancel string resources. Neither click closes
        // anything by itself, so what happens after a choice is left to onAnswered.
        TwoLineTextField(
            modifier = Modifier.padding(vertical = 20.dp),
            topText = stringResource(id = R.string.continue_string),
            bottomText = stringResource(id = R.string.cancel_btn),
            colors = ButtonDefaults.indicatorColors(),
            topOnClick = { onAnswered(true) },
            bottomOnClick = { onAnswered(false) },
        )
    }
}

@Composable
fun ProofsReportSheet(onAnswered: (Boolean) -> Unit = {}, onSelected: (HelpLink) -> Unit = {}) {
    // Only the third message row and the second text button report a selection, MailSample and
    // Mediator. The first text button is given no click handler.
    ProofsListInformationReportBottomSheetContainer(
        showIcon = false,
        onAnswered = onAnswered,
        content = {
            Text(text = stringResource(id = R.string.proofs_report_title), modifier = Modifier.fillMaxWidth(), style = Typography.titleLarge)

            LeoTextMarkdown(modifier = Modifier.fillMaxWidth(), text = stringResource(id = R.string.proofs_report_message_1))
            LeoTextMarkdown(modifier = Modifier.fillMaxWidth(), text = stringResource(id = R.string.proofs_report_message_2))

            LeoTextMarkdown(modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The whole third message row is clickable, and its strong-emphasis spans are
                    // drawn in palette02.
                    onSelected(HelpLink.MailSample)
                }, text = stringResource(id = R.string.proofs_report_message_3), configure = {
                addOption(
                    MarkdownToken.StrongEmphasis,
                    MarkdownRenderer.TextOption.TextOptionColor(color = AppColors.palette02)
                )
            })

            ContentWidgets.simpleTextButton(
                modifier = Modifier.fillMaxWidth(),
                text = ProofsListComposables.titleContent
            )

            ContentWidgets.simpleTextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onSelected(HelpLink.Mediator) },
                text = ProofsListComposables.bodyContent
            )

            Text(
                text = stringResource(id = R.string.proofs_report_message_4),
                modifier = Modifier.fillMaxWidth(),
                style = Typography.titleSmall,
                textAlign = TextAlign.Center,
            )
        }
    )

}
