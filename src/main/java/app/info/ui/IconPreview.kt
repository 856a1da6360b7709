/*
 * Renders InfoComposables.iconImage with no modifier, so the logo keeps its intrinsic size.
 */
package app.info.ui

import androidx.compose.runtime.Composable

internal object IconPreview {

    @Composable
    fun render() {
        InfoComposables.iconImage()
    }
}
