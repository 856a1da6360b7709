/*
 * Wraps each render function in a composable lambda so it can be passed as a slot. infoScreen uses
 * sampleImage and sampleTitle, and LayoutPreview uses sampleIcon and sampleLayout.
 */
package app.info.ui

import androidx.compose.runtime.Composable

object PreviewSamples {
    val sampleImage: @Composable () -> Unit = {
        ImagePreview.render()
    }

    val sampleTitle: @Composable () -> Unit = {
        TitlePreview.render()
    }

    val sampleIcon: @Composable () -> Unit = {
        IconPreview.render()
    }

    val sampleLayout: @Composable () -> Unit = {
        TintedIconPreview.render()
    }

    val sampleHeader: @Composable () -> Unit = {
        LayoutPreview.render()
    }

    val sampleScreen: @Composable () -> Unit = {
        ScreenPreview.render()
    }
}
