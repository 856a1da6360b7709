/*
 * Collects settings for a bar with an optional left image button, an optional right image button
 * and centred text, and build turns them into a NavigationBarStyle. Each setter stores one value
 * and returns the same builder so calls chain in any order. Unset fields keep their defaults.
 * build only reads the current fields, so one builder can produce several styles.
 */
package dialog

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.navigation5.UINavigationBarImageItem as NavigationBarImageItem
import app.navigation5.NavigationBarItem
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import fr.melrovik.app.R
import navigation3.TextSource

class MessageDialogBuilder {

    private var firstIcon: Int = R.drawable.ic_cross
    private var secondIcon: Int = R.drawable.ic_tick
    private var color: Int = R.color.red_bg
    private var textColor: Int = R.color.red_text
    /**
     * Holds a font resource, passed as the centre text item's font.
     */
    private var textAppearance: Int = R.font.roboto_medium
    private var showFirstButton: Boolean = true
    private var showSecondButton: Boolean = true
    private var text: TextSource? = null

    fun build(context: Context): NavigationBarStyle {
        // A button is null, and so absent, when its show flag is false. Its content description is
        // a fixed string whatever icon was set.
        val leftItem = if (showFirstButton) NavigationBarImageItem(
            foregroundImage = firstIcon,
            contentDescription = TextSource.ResourceText(R.string.content_description_delete)
        ) else null
        val rightItem = if (showSecondButton) NavigationBarImageItem(
            foregroundImage = secondIcon,
            contentDescription = TextSource.ResourceText(R.string.preference_yes)
        ) else null
        // With neither setText nor setTextRes called, the centre shows an empty literal text.
        val text: TextSource = text ?: TextSource.LiteralText("")
        return NavigationBarStyle(
            leftItem = leftItem,
            centerItem = NavigationBarItem.TextItem(
                value = text,
                textColor = textColor,
                font = textAppearance
            ),
            rightItem = rightItem,
            backgroundColor = color,
            true,
        )
    }

    fun setFirstIcon(@DrawableRes firstIcon: Int): MessageDialogBuilder {
        this.firstIcon = firstIcon
        return this
    }

    fun setColor(@ColorRes color: Int): MessageDialogBuilder {
        this.color = color
        return this
    }

    fun setSecondIcon(@DrawableRes secondIcon: Int): MessageDialogBuilder {
        this.secondIcon = secondIcon
        return this
    }

    fun setShowFirstButton(showFirstButton: Boolean): MessageDialogBuilder {
        this.showFirstButton = showFirstButton
        return this
    }

    fun setShowSecondButton(showSecondButton: Boolean): MessageDialogBuilder {
        this.showSecondButton = showSecondButton
        return this
    }

    fun setTextColor(@ColorRes textColor: Int): MessageDialogBuilder {
        this.textColor = textColor
        return this
    }

    fun setText(text: String): MessageDialogBuilder {
        this.text = TextSource.LiteralText(text)
        return this
    }

    /**
     * A null id leaves the previous text unchanged, so setText("a").setTextRes(null) keeps "a".
     * Otherwise the later of setText and setTextRes wins.
     */
    fun setTextRes(@StringRes textRes: Int?): MessageDialogBuilder {
        textRes?.let { this.text = TextSource.ResourceText(it) }
        return this
    }
}
