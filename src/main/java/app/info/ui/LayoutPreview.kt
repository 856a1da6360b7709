/*
 * Renders brandedLayout with its default spacing and tint. The plain logo fills the left slot and
 * the secondary-tinted icon fills the right.
 */
package app.info.ui

import androidx.compose.runtime.Composable

internal object LayoutPreview {

    @Composable
    fun render() {
        InfoComposables.brandedLayout(
            smerraImage = PreviewSamples.sampleIcon,
            melrovikIcon = PreviewSamples.sampleLayout
        )
    }
}
