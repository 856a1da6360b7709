package navigation

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.billing2.BillingAddressScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui3.EmptyContent

/** A flow's screens pushed on its FlowController, hosted in an activity as the root flow is. */
@RunWith(RobolectricTestRunner::class)
class FlowControllerTest {

    @Test
    fun backShowsTheScreenBelowAndOnTheRootGoesToTheListener() {
        // Created and started, not shown: the screens' views stand in the flow's container
        // without a window, so their Compose content (an endless animation) never runs.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create().start()
        val activity = controller.get()
        var backsToActivity = 0
        val flow = FlowController(object : FlowController.NavigationListener {
            override fun handleBackPress() {
                backsToActivity++
            }
        })
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, flow.fragment)
            .commitNow()

        val first = EmptyContent.create()
        val second = BillingAddressScreen()
        flow.push(first)
        flow.push(second)
        assertSame(second, shown(flow))

        assertTrue(flow.currentBackListener.onBackPressedEvent())
        assertSame(first, shown(flow))
        assertSame(flow.fragment.requireView(), first.requireView().parent)
        assertFalse(second.isAdded)
        assertEquals(0, backsToActivity)

        // On the root screen there is nothing to pop: the activity gets the back press.
        assertTrue(flow.currentBackListener.onBackPressedEvent())
        assertSame(first, shown(flow))
        assertEquals(1, backsToActivity)
        controller.stop().destroy()
        // What the screens posted to the main thread runs before the test ends: the looper is
        // paused and Robolectric drops what is left queued, and with that work dropped the next
        // Compose test in the same JVM never went idle.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun setViewControllersOnTheNavigationControllerShowsTheLastScreen() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create().start()
        val flow = FlowController()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, flow.navigationController.getFragment())
            .commitNow()

        val first = EmptyContent.create()
        val last = BillingAddressScreen()
        flow.navigationController.setViewControllers(listOf(first, last), false)
        assertSame(last, shown(flow))
        assertSame(last, flow.navigationController.peekView())
        controller.stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen shown once the flow's transactions, committed as a fragment transaction is, have run. */
    private fun shown(flow: FlowController): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        return flow.fragmentManager.fragments.single()
    }
}
