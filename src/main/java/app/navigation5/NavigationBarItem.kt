package app.navigation5

import navigation3.TextSource

/**
 * Sealed, so a when over items is exhaustive with TextItem and ImageItem.
 */
sealed class NavigationBarItem {
    /**
     * @param font: the font to use when you create a TextItem
     * @param textAppearance: the text's style
     */
    data class TextItem(
        val value: TextSource,
        val textColor: Int?,
        val font: Int? = null,
        val textAppearance: Int? = null,
    ) : NavigationBarItem()

    data class ImageItem(
        val value: Int,
        val contentDescription: TextSource,
    ) : NavigationBarItem()
}
