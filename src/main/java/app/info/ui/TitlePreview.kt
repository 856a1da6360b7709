/*
 * Renders the title icon at 16dp height in fully opaque onBackground, unlike the 0.9 alpha of
 * brandedLayout's middle icon. infoScreen uses it as its right slot.
 */
package app.info.ui

import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object TitlePreview {

    @Composable
    fun render() {
        val modifier = Modifier.height(16.dp)

        val tint = MaterialTheme.colors.onBackground

        InfoComposables.tintedIcon(
            modifier = modifier,
            tint = tint
        )
    }
}
