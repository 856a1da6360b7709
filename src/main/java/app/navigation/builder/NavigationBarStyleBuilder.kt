/*
 * Settings are gathered by chained setters, each of which returns this same builder, so calls can
 * come in any order and the last value set wins. Nothing is read until build, which turns the
 * settings into one NavigationBarStyle.
 */
package app.navigation.builder

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.navigation5.NavigationBarItem
import app.navigation5.UINavigationBarImageItem as NavigationBarImageItem
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import fr.melrovik.app.R
import navigation3.TextSource

/**
 * Fluent builder of a screen's navigation bar: a title in the content colour, an optional back
 * button on the left and an optional separator (shadow) under the bar.
 */
class NavigationBarStyleBuilder {

    /**
     * A null title means the bar gets no centre item.
     */
    @StringRes
    private var title: Int? = null
    @ColorRes
    private var backgroundColor: Int = android.R.color.white
    /**
     * A null colour is passed on as it is to the title's text item.
     */
    @ColorRes
    private var contentColor: Int? = null
    private var showBackButton: Boolean = false
    private var showShadow: Boolean = false

    fun title(@StringRes title: Int): NavigationBarStyleBuilder = apply { this.title = title }

    fun backgroundColor(@ColorRes color: Int): NavigationBarStyleBuilder = apply { backgroundColor = color }

    fun contentColor(@ColorRes color: Int): NavigationBarStyleBuilder = apply { contentColor = color }

    fun showBackButton(show: Boolean): NavigationBarStyleBuilder = apply { showBackButton = show }

    fun showShadow(show: Boolean): NavigationBarStyleBuilder = apply { showShadow = show }

    /**
     * The right item is always null and the background defaults to white. For example,
     * showBackButton(true) with no title gives only a left back image on white.
     */
    fun build(context: Context): NavigationBarStyle = NavigationBarStyle(
        leftItem = if (showBackButton) {
            NavigationBarImageItem(
                foregroundImage = R.drawable.ic_back_button,
                contentDescription = TextSource.ResourceText(R.string.back),
            )
        } else null,
        centerItem = title?.let { NavigationBarItem.TextItem(TextSource.ResourceText(it), contentColor, null) },
        rightItem = null,
        backgroundColor = backgroundColor,
        showSeparator = showShadow,
    )
}
