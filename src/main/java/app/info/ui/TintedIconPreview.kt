/*
 * Renders the title icon at 16dp height in the theme's secondary color. LayoutPreview uses it as
 * its right-hand slot through PreviewSamples.sampleLayout.
 */
package app.info.ui

import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object TintedIconPreview {
    @Composable
    fun render() {
        val modifier = Modifier.height(16.dp)

        val tint = MaterialTheme.colors.secondary

        InfoComposables.tintedIcon(
            modifier = modifier,
            tint = tint
        )
    }
}
