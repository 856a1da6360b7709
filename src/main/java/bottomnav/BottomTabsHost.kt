/*
 * Lets tab fragments expose their TabItem and accept the tab bar as selection listener.
 */
package bottomnav

import navigation3.TabBarView
import navigation3.TabItem

interface BottomTabsHost {
    var tabType: TabItem?
    fun setTabSelectionListener(listener: TabBarView?)
}
