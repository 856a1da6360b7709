/*
 * Adapts an ActionBarView to the NavigationBarView interface. setStyle pushes a style's left,
 * center and right items and its background color into the toolbar. Click listeners are wired when
 * the toolbar is built and forward taps to whichever callbacks are stored at that moment. Both
 * view and toolbar are created lazily on first access, and view is the toolbar itself. Each bind
 * step compares against the previously applied style in state and skips toolbar calls when nothing
 * changed, so state may be updated only after every bind has run.
 */
package app.components.topbar

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.navigation5.UINavigationBarImageItem as NavigationBarImageItem
import app.navigation5.NavigationBarItem
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.NavigationBarView
import app.toolbar.ActionBarView
import app.toolbar.ActionBarView.ItemClickListener
import app.toolbar.ActionBarView.ToolbarItem
import app.toolbar.ItemText
import navigation3.TextSource
import fr.melrovik.app.R

class TopBar(private val context: Context) : NavigationBarView {

    /**
     * Reading view forces the lazy toolbar, so both properties resolve to the same ActionBarView
     * instance.
     */
    override val view: View by lazy { getToolbarFromOwner(this) }
    private val toolbar: ActionBarView by lazy { createToolbar(this) }

    /**
     * Null means a tap does nothing; the setter is private, so only setOnBackClick changes it.
     */
    var leftCallback: (() -> Unit)? = null
        private set
    var centerCallback: (() -> Unit)? = null
        private set
    var rightCallback: (() -> Unit)? = null
        private set

    /**
     * Last style passed to setStyle; it stays null until the first call, so on that call every
     * non-null item and the color are applied unconditionally.
     */
    private var state: NavigationBarStyle? = null

    private fun applyBackgroundColor(backgroundColor: Int) {
        // Only change color if different from current
        if (state == null || backgroundColor != state!!.backgroundColor) {
            toolbar.setBackdropColor(backgroundColor)
        }
    }

    /**
     * A null center item clears the toolbar's center; a TextItem goes to bindIconItem and an
     * ImageItem to bindTextItem.
     */
    private fun bindNavItem(item: NavigationBarItem?) {
        if (item == null)
            toolbar.clearCenterItem()
        else when (item) {
            is NavigationBarItem.TextItem -> bindIconItem(item)
            is NavigationBarItem.ImageItem -> bindTextItem(item)
        }
    }

    /**
     * Rebinds only when the previous center item was absent, was not an ImageItem, or held a
     * different value; a change in contentDescription alone does not rebind.
     */
    private fun bindTextItem(item: NavigationBarItem.ImageItem) {
        val previous = state?.centerItem
        if (previous == null
            || previous !is NavigationBarItem.ImageItem
            || previous.value != item.value
        ) {
            toolbar.bindItem(
                ToolbarItem.ImageItem(
                    item.value,
                    contentDescription = item.contentDescription.toToolbarText()
                )
            )
        }
    }

    /**
     * Sends the style's left item to the toolbar's left slot, skipping the call when it equals the
     * previous leftItem; a null item clears the slot every time, even if it was already empty.
     */
    private fun bindRightItem(rightItem: NavigationBarImageItem?) {
        if (rightItem == null)
            toolbar.clearLeftItem()
        else if (rightItem != state?.leftItem) {
            toolbar.bindLeftImage(
                ToolbarItem.ImageItem(
                    rightItem.foregroundImage,
                    rightItem.backgroundImage,
                    rightItem.contentDescription.toToolbarText()
                )
            )
        }
    }

    /**
     * Sends the style's right item to the toolbar's right slot, skipping the call when it equals
     * the previous rightItem; a null item always clears the slot.
     */
    private fun bindLeftItem(leftItem: NavigationBarImageItem?) {
        if (leftItem == null)
            toolbar.clearRightItem()
        else if (leftItem != state?.rightItem) {
            toolbar.bindRightImage(
                ToolbarItem.ImageItem(
                    leftItem.foregroundImage,
                    leftItem.backgroundImage,
                    leftItem.contentDescription.toToolbarText()
                )
            )
        }
    }

    /**
     * Rebinds when either the resolved text or the color differs from the previous center
     * TextItem; a missing textColor falls back to R.color.charcoal. Example: if the previous item
     * was "Home" with textColor charcoal and the new one is the same, no toolbar call is made.
     */
    private fun bindIconItem(item: NavigationBarItem.TextItem) {
        val itemText = item.value.toToolbarText()
        val previousItem = state?.centerItem
        // Both previous values are null when the old center item was absent or an image, so any
        // text item then binds.
        val previousText = (previousItem as? NavigationBarItem.TextItem)?.value?.toToolbarText()
        val previousColor = (previousItem as? NavigationBarItem.TextItem)?.textColor
        val itemTextColor = item.textColor ?: R.color.charcoal
        // Only change if necessary
        val textColorChanged = previousColor != itemTextColor
        if (itemText != previousText || textColorChanged) {
            toolbar.bindItem(
                ToolbarItem.TextItem(
                    itemText,
                    itemTextColor,
                    item.font
                )
            )
        }
    }

    /**
     * Converts a literal into StringText and a resource reference into ResourceText.
     */
    private fun TextSource.toToolbarText(): ItemText {
        return when (this) {
            is TextSource.LiteralText -> ItemText.StringText(value)
            is TextSource.ResourceText -> ItemText.ResourceText(value)
        }
    }

    /**
     * Takes the owner rather than copying callbacks, so each listener reads the owner's callback
     * at tap time and later setOn*Click calls work without rebuilding the toolbar.
     */
    private fun createToolbar(owner: TopBar): ActionBarView {
        return ActionBarView(context).apply {
            // Makes the toolbar fill its parent in both directions when it is placed in a
            // LinearLayout.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            leftItemListener = object : ItemClickListener {
                override fun onClick(from: ActionBarView) {
                    owner.leftCallback?.invoke()
                }
            }

            centerItemListener = object : ItemClickListener {
                override fun onClick(from: ActionBarView) {
                    owner.centerCallback?.invoke()
                }
            }

            rightItemListener = object : ItemClickListener {
                override fun onClick(from: ActionBarView) {
                    owner.rightCallback?.invoke()
                }
            }
        }
    }

    private fun getToolbarFromOwner(owner: TopBar): ActionBarView {
        return owner.toolbar
    }

    override fun setOnBackClick(callback: (() -> Unit)?) {
        this.leftCallback = callback
    }

    override fun setOnCenterClick(callback: (() -> Unit)?) {
        this.centerCallback = callback
    }

    override fun setOnRightClick(callback: (() -> Unit)?) {
        this.rightCallback = callback
    }

    /**
     * Every bind step and the color check compare against the old state, so state is assigned
     * last; assigning it first would make every comparison see the new style and skip the updates.
     */
    override fun setStyle(style: NavigationBarStyle) {
        bindRightItem(style.leftItem)
        bindNavItem(style.centerItem)
        bindLeftItem(style.rightItem)
        applyBackgroundColor(style.backgroundColor)
        state = style
    }
}
