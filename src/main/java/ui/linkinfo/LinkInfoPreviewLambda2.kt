/*
 * Renders LinkInfoContent with a click handler that does nothing.
 */
package ui.linkinfo

import androidx.compose.runtime.Composable

internal class LinkInfoPreviewLambda2 {
    @Composable
    fun renderLinkInfoEmpty() {
        LinkInfoContent(
            onClickOnLink = {
                /* EMPTY */
            },
        )
    }
}
