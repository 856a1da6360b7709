/*
 * Renders infoScreen as is, with no extra modifier or arguments.
 */
package app.info.ui

import androidx.compose.runtime.Composable

internal object ScreenPreview {

    @Composable
    fun render() {
        InfoComposables.infoScreen()
    }
}
