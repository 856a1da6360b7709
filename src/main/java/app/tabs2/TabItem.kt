package app.tabs2

/**
 * What the tab bar shows for one tab: the item itself ([Config]) and the badge over it ([Badge]).
 */
object TabItem {

    /**
     * The tab's title (a string resource), its icon and selected icon (drawables), the text
     * appearance of its title and the selected one (styles), whether it stays usable while the
     * device is offline, and its tag. The defaults give an empty item.
     */
    data class Config(
        val title: Int = 0,
        val icon: Int = 0,
        val selectedIcon: Int = 0,
        val textAppearance: Int = 0,
        val selectedTextAppearance: Int = 0,
        val availableOffline: Boolean = true,
        val tag: String? = null,
    )

    /** The badge over a tab: none, a count, or a dot. */
    sealed class Badge {
        object HiddenBadge : Badge()
        data class NumberBadge(val count: Int) : Badge()
        object DotBadge : Badge()
    }
}
