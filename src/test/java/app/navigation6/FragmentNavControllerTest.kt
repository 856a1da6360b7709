/*
 * Hosts a FragmentNavController as the fragment of a test activity's navigator and pushes and pops
 * plain fragments on it. The controller keeps the whole stack in getViewControllers but only the
 * top fragment in its child fragment manager. Popping the root returns null, and a back press on
 * it calls the PopListener, which the activity counts.
 */
package app.navigation6

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.navigation5.NavigationBarView
import app.navigation5.UINavigationBarStyle
import app.ui.activity.BaseFragmentActivity
import coordinator.ListItem
import navigation3.NavigationController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Screens pushed on a FragmentNavController that an activity's navigator shows, as MainNavigator's tabs are. */
@RunWith(RobolectricTestRunner::class)
class FragmentNavControllerTest {

    /**
     * A BaseFragmentActivity whose navigator hands out the controller as its fragment, with a
     * navigation bar that does nothing.
     */
    class HostActivity : BaseFragmentActivity() {
        /**
         * Counts onPop calls; one back press on the root must give exactly one.
         */
        var pops = 0
        /**
         * Created as a field, so the controller exists before the activity's lifecycle asks the
         * navigator for it.
         */
        internal val controller = FragmentNavController.create(object : NavigationController.PopListener {
            override fun onPop() {
                pops++
            }
        })
        override val navigator = object : ListItem {
            override fun getFragment(): Fragment = controller
            override fun start() {}
        }
        override val overlayController = object : NavigationBarView {
            // A View needs a Context, and by lazy delays creating it until first read, when the
            // activity is attached.
            override val view: View by lazy { View(this@HostActivity) }
            override fun setStyle(state: UINavigationBarStyle) {}
            override fun setOnBackClick(onBackClick: (() -> Unit)?) {}
            override fun setOnCenterClick(onCenterClick: (() -> Unit)?) {}
            override fun setOnRightClick(onRightClick: (() -> Unit)?) {}
        }
        override fun onFocusChanged(oldView: View?, newView: View?) {}
    }

    @Test
    fun popShowsTheScreenBelowAndBackOnTheRootGoesToTheListener() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val nav = activity.controller
        val first = Fragment()
        val second = Fragment()

        nav.push(first, false)
        nav.push(second, false)
        assertSame(second, nav.peekView())
        assertEquals(listOf(first, second), nav.getViewControllers())
        // Only the top screen is added to the fragment manager; the screen below stays on the
        // stack without being added.
        assertEquals(listOf(second), nav.childFragmentManager.fragments)

        assertSame(second, nav.pop(false))
        assertSame(first, nav.peekView())
        assertEquals(listOf(first), nav.childFragmentManager.fragments)
        // The popped fragment is no longer added, and the screen below is added back.
        assertFalse(second.isAdded)

        // The root is never popped: back on it goes to the pop listener.
        assertNull(nav.pop(false))
        // onBackPressedEvent returns false on the root after handing the back press to the
        // listener.
        assertFalse(nav.onBackPressedEvent(null))
        assertSame(first, nav.peekView())
        assertEquals(1, activity.pops)
        // Runs main-thread work left pending by the pushes and pops before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
