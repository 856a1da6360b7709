/*
 * Builds a horizontal tab bar from plain Android views. addItem appends one tab at a time, with
 * its index fixed by its position, and keeps its views and config in a private list that the
 * setters walk to update badges, colours and enabled state. Selection lives in one nullable index,
 * and onTabClicked lets the guard step in before selectTab redraws every tab. Colours and online
 * state are kept in fields so that tabs added later pick them up. Call clearItems before adding
 * tabs again, since indexes come from the list size.
 */
package app.tabs2

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of tabs, one per [TabItem.Config], each an icon with a badge over it and a title under it.
 * One tab is selected at a time and shows its selected icon and text appearance. While offline,
 * the tabs that are not available offline are disabled.
 */
open class TabBar(context: Context) : LinearLayout(context) {

    /**
     * Told of taps on a tab. canSelectTab returns true when it has handled the tap itself; false or
     * null lets the bar select the tab, which onTabSelected then reports.
     */
    interface TabSelectionGuard {
        /**
         * A null answer counts as false, since onTabClicked stops only on true.
         */
        fun canSelectTab(index: Int): Boolean?
        fun onTabSelected(index: Int)
    }

    private class Tab(val view: View, val icon: ImageView, val title: TextView, val badge: TextView, val config: TabItem.Config)

    private val tabs = mutableListOf<Tab>()
    private var listener: TabSelectionGuard? = null
    /**
     * Null means no tab is selected. It survives clearItems(false), so a tab added again at the
     * same index comes back selected.
     */
    private var selected: Int? = null
    private var online = true
    private var notificationTextColor = 0
    private var notificationBackgroundColor = 0

    init {
        orientation = HORIZONTAL
    }

    fun setListener(listener: TabSelectionGuard?) {
        this.listener = listener
    }

    fun setNotificationTextColor(color: Int) {
        notificationTextColor = color
        tabs.forEach { it.badge.setTextColor(color) }
    }

    fun setNotificationBackgroundColor(color: Int) {
        notificationBackgroundColor = color
        // Each badge gets a new drawable because badgeBackground reads the colour only when built.
        // Without this, existing badges would keep the old colour.
        tabs.forEach { it.badge.background = badgeBackground() }
    }

    fun setOnline(isOnline: Boolean) {
        online = isOnline
        // Online enables every tab; offline, a tab stays enabled only if its config has
        // availableOffline.
        tabs.forEach { it.view.isEnabled = isOnline || it.config.availableOffline }
    }

    /** Removes every tab; with clearSelection, the next tabs start with none selected. */
    fun clearItems(clearSelection: Boolean) {
        removeAllViews()
        tabs.clear()
        if (clearSelection) selected = null
    }

    fun addItem(config: TabItem.Config, badge: TabItem.Badge = TabItem.Badge.HiddenBadge) {
        val index = tabs.size
        val icon = ImageView(context)
        val badgeView = TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 10f
            // 8 dp in pixels, truncated; at density 2.75 that is 22 px. The same value is used for
            // the height, so an empty badge is a round dot.
            minWidth = (8 * resources.displayMetrics.density).toInt()
            minHeight = minWidth
            setTextColor(notificationTextColor)
            background = badgeBackground()
        }
        val iconFrame = FrameLayout(context).apply {
            addView(icon, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addView(badgeView, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        }
        val title = TextView(context).apply {
            gravity = Gravity.CENTER
            if (config.title != 0) setText(config.title)
        }
        val view = LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER
            tag = config.tag
            isEnabled = online || config.availableOffline
            addView(iconFrame, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            // index is captured here, so a tab always reports the position it had when added.
            setOnClickListener { onTabClicked(index) }
        }
        // Width 0 with weight 1 gives each tab an equal share of the bar.
        addView(view, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        val tab = Tab(view, icon, title, badgeView, config)
        tabs += tab
        showBadge(tab, badge)
        // A tab added at the stored selected index shows as selected at once.
        showSelection(tab, index == selected)
    }

    fun updateBadgeAt(index: Int, badge: TabItem.Badge) {
        tabs.getOrNull(index)?.let { showBadge(it, badge) }
    }

    /** Selects the tab at index, without asking the listener. */
    fun selectTab(index: Int) {
        // There is no bounds check. An index past the tabs leaves every tab unselected, but it is
        // kept and applies to a tab added later at that index.
        selected = index
        tabs.forEachIndexed { i, tab -> showSelection(tab, i == index) }
    }

    private fun onTabClicked(index: Int) {
        // A tab disabled by setOnline ignores the tap.
        if (!tabs[index].view.isEnabled) return
        // When the guard returns true, the tap counts as handled: the selection does not change
        // and onTabSelected is not called.
        if (listener?.canSelectTab(index) == true) return
        selectTab(index)
        listener?.onTabSelected(index)
    }

    private fun showSelection(tab: Tab, isSelected: Boolean) {
        val config = tab.config
        // A selected tab with no selectedIcon falls back to its normal icon, and a 0 icon clears
        // the image.
        val iconRes = if (isSelected && config.selectedIcon != 0) config.selectedIcon else config.icon
        if (iconRes != 0) tab.icon.setImageResource(iconRes) else tab.icon.setImageDrawable(null)
        val appearance = if (isSelected) config.selectedTextAppearance else config.textAppearance
        // 0 leaves the title's current appearance untouched.
        if (appearance != 0) tab.title.setTextAppearance(appearance)
        tab.view.isSelected = isSelected
    }

    private fun showBadge(tab: Tab, badge: TabItem.Badge) {
        when (badge) {
            TabItem.Badge.HiddenBadge -> tab.badge.visibility = GONE
            TabItem.Badge.DotBadge -> {
                // Empty text on a badge with an 8 dp minimum size gives a plain dot.
                tab.badge.text = ""
                tab.badge.visibility = VISIBLE
            }
            is TabItem.Badge.NumberBadge -> {
                tab.badge.text = badge.count.toString()
                tab.badge.visibility = VISIBLE
            }
        }
    }

    private fun badgeBackground() = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(notificationBackgroundColor)
    }
}
