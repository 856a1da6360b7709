package app.navigation5

import navigation3.TextSource

/**
 * Sealed, so a when over items is exhaustive with Text and Image.
 */
sealed class NavigationBarItem {
    /**
     * @param font: the font to use when you create a Text item
     */
    data class Text(
        val value: TextSource,
        val textColor: Int?,
        val font: Int?,
    ) : NavigationBarItem()

    data class Image(
        val value: Int,
        val contentDescription: TextSource,
    ) : NavigationBarItem()
}
