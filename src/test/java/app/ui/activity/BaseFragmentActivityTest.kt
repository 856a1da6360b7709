package app.ui.activity

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.navigation5.NavigationBarView
import coordinator.ListItem
import navigation.FlowController
import navigation3.BackPressedListener
import navigation3.PopStrategy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The activity host of the app (MelrovikActivity's base): its container shows the navigator's
 * fragment through the FragmentStackManager, the navigator starts once per activity, and back
 * presses go to the navigator.
 */
@RunWith(RobolectricTestRunner::class)
class BaseFragmentActivityTest {

    /** As MelrovikActivity does: the navigator is a flow that pushes its first screen on start. */
    class Host : BaseFragmentActivity() {
        val flow = FlowController(this)
        var starts = 0

        override val navigator: ListItem = object : ListItem, BackPressedListener {
            override fun getFragment(): Fragment = flow.fragment

            override fun start() {
                starts++
                flow.push(Fragment())
            }

            override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean =
                flow.currentBackListener.onBackPressedEvent(popStrategy)
        }

        override val overlayController: NavigationBarView
            get() = throw UnsupportedOperationException("the host never asks for it")

        override fun onFocusChanged(oldView: View?, newView: View?) {
        }
    }

    @Test
    fun showsTheNavigatorStartsItOnceAndHandsItTheBackPresses() {
        val controller = Robolectric.buildActivity(Host::class.java).create().start()
        val host = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = host.supportFragmentManager.findFragmentById(BaseFragmentActivity.ContainerIds.containerId)
        assertSame(host.flow.fragment, shown)
        val first = host.flow.fragmentManager.fragments.single()

        // Back to the foreground: the navigator is not started again.
        controller.stop().start()
        assertEquals(1, host.starts)

        host.flow.push(Fragment())
        host.onBackPressed()
        assertSame(first, host.flow.fragmentManager.fragments.single())
        assertFalse(host.isFinishing)

        controller.stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
