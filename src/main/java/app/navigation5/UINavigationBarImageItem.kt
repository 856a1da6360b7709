/*
 * Describes a bar image: a required foreground, an optional background and accessibility text.
 */
package app.navigation5

import navigation3.TextSource

data class UINavigationBarImageItem(
    val foregroundImage: Int,
    val backgroundImage: Int? = null,
    val contentDescription: TextSource,
)
