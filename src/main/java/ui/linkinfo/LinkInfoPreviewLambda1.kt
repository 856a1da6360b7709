/*
 * Renders the link_info_text string as a markdown label in bodyLarge typography. LinkInfoContent
 * places it inside its card through LinkInfoComposables.preview1.
 */
package ui.linkinfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.checkbox.markdownLabel
import app.theme.Typography

internal class LinkInfoPreviewLambda1 {
    @Composable
    fun renderLinkInfo() {
        markdownLabel(
            text = stringResource(R.string.link_info_text),
            style = Typography.bodyLarge,
        )
    }
}
