/*
 * Supplies fixed composable slots for the proofs list screen, stored as lambdas so that layouts
 * receive them as content parameters instead of calling functions. The text slots read string
 * resources and render them either as plain centered text or through markdown labels. The last two
 * slots delegate to the confirmation and report sheets.
 */
package app.proofs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.checkbox.markdownLabel
import app.markdown.MarkdownRenderer
import app.markdown.MarkdownToken
import app.theme.AppColors
import app.theme.Typography
import androidx.compose.ui.text.style.TextAlign
import fr.melrovik.app.R

object ProofsListComposables {
    /**
     * The ColumnScope receiver means this slot can only be invoked inside a Column-style layout,
     * such as a bottom sheet container.
     */
    val bottomSheetContainerContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.next_proof_request_document_modal_title),
            textAlign = TextAlign.Center,
            style = Typography.titleLarge,
        )
    }

    val titleContent: @Composable () -> Unit = {
        markdownLabel(
            text = stringResource(R.string.next_proof_request_proof_info),
        )
    }

    /**
     * Strong-emphasis spans in this resource get palette02 as a colour option; this is the only
     * slot that configures the markdown renderer.
     */
    val bodyContent: @Composable () -> Unit = {
       markdownLabel(
            text = stringResource(R.string.next_proof_request_proof_request),
            configure = {
                addOption(
                    MarkdownToken.StrongEmphasis,
                    MarkdownRenderer.TextOption.TextOptionColor(AppColors.palette02),
                )
            }
        )
    }

    val previewContent: @Composable () -> Unit = {
       ConfirmationSheet()
    }

    val secondaryContent: @Composable () -> Unit = {
        ProofsReportSheet()
    }
}
