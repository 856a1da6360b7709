/*
 * Hosts the bottom navigation fragment in a bare activity and gives it two test tabs. At start,
 * the first tab's fragment must sit in the bar's child container. After index 1 is selected, the
 * second tab's fragment must be there and the first must be gone. Tab is a host with a fixed bar
 * item, holder wraps a fragment the way the bar takes it, and shown reads which fragment the
 * container holds.
 */
package bottomnav

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import fr.melrovik.app.R
import fragment.FragmentHolder
import navigation3.TabBarView
import navigation3.TabItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tab bar that the main tabs flow hosts its tabs in: each tab's screen shows when it is picked. */
@RunWith(RobolectricTestRunner::class)
class BottomNavigationFragmentTest {

    @Test
    fun theFirstTabShowsAndPickingAnotherShowsItsScreenInstead() {
        // The activity is only created and started, which is enough for commitNow to attach the
        // fragment; the activity is stopped and destroyed at the end.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create().start()
        val first = Tab()
        val second = Tab()
        val tabs: TabBarView = BottomNavigationFragment.newInstance()
        tabs.setTabs(listOf(holder(first), holder(second)))
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, tabs.getFragment())
            .commitNow()

        assertEquals(0, tabs.selectedIndex)
        assertSame(first, shown(tabs))

        tabs.selectTab(1, animate = false)
        // Runs any work that selectTab left on Robolectric's main looper, so the checks below see
        // the switch.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, tabs.selectedIndex)
        assertSame(second, shown(tabs))
        // The previous tab's fragment is no longer added to its manager, so the container holds
        // only the picked tab's screen.
        assertFalse(first.isAdded)
        controller.stop().destroy()
    }

    /** A tab's screen as the main tabs give them: a host with its bar item. */
    class Tab : Fragment(), BottomTabsHost {
        override var tabType: TabItem? = TabItem.BasicTabItem("Tab", android.R.drawable.ic_menu_view)

        /**
         * The listener is ignored, since the test drives selection through the bar itself.
         */
        override fun setTabSelectionListener(listener: TabBarView?) {
        }
    }

    private fun holder(fragment: Fragment) = object : FragmentHolder {
        override fun getFragment(): Fragment = fragment
    }

    /**
     * Returns null when the container holds no fragment.
     */
    private fun shown(tabs: TabBarView): Fragment? =
        tabs.getFragment().childFragmentManager.findFragmentById(R.id.fragment_container)
}
