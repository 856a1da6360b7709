/*
 * Renders iconImage at a fixed 24dp height. It becomes the left slot of infoScreen through
 * PreviewSamples.sampleImage.
 */
package app.info.ui

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ImagePreview {

    @Composable
    fun render() {
        val modifier = Modifier.height(24.dp)

        InfoComposables.iconImage(
            modifier = modifier
        )
    }
}
