/*
 * Holds two composable lambdas: preview1 draws the link info text, and preview2 draws
 * LinkInfoContent with a no-op click.
 */
package ui.linkinfo

import androidx.compose.runtime.Composable

internal object LinkInfoComposables {
    val `preview1`: @Composable () -> Unit = {
        LinkInfoPreviewLambda1().renderLinkInfo()
    }
    val `preview2`: @Composable () -> Unit = {
        LinkInfoPreviewLambda2().renderLinkInfoEmpty()
    }
}
