/*
 * Holds the full bar appearance: image side items, a text-or-image center item, a background color
 * resource and a separator flag.
 */
package app.navigation5

import androidx.annotation.ColorRes

data class UINavigationBarStyle(
    val leftItem: UINavigationBarImageItem?,
    val centerItem: NavigationBarItem?,
    val rightItem: UINavigationBarImageItem?,

    @ColorRes
    val backgroundColor: Int,

    val showSeparator: Boolean,
)
