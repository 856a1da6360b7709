package ui.fragment

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.FragmentActivity
import app.billing2.BillingAddressScreen
import app.navigation5.NavigationBarStyleProvider
import app.navigation5.PropagationPolicy.PropagationMode
import app.subscription.checkinformation.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A first-commit screen (BillingAddressScreen) hosted in an activity: BaseFragment's view is the
 * Compose body that the screen's FragmentContent draws, the navigation host reads no bar and the
 * default propagation from it, and destroying the activity takes the body down and detaches the
 * view model that create() tied to the screen's lifecycle.
 */
@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theScreenShowsItsBodyUntilItIsDestroyed() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        var detached = 0
        val viewModel = object : BaseViewModel() {
            override fun onDetach() {
                detached++
            }
        }
        val screen = BillingAddressScreen.create(viewModel)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        assertTrue(screen.requireView() is ComposeView)
        compose.onNodeWithText("Children insurance info desc").assertIsDisplayed()

        // What the navigation host (FragmentNavController) asks of the current fragment.
        assertNull((screen as NavigationBarStyleProvider).createStyle(activity))
        assertEquals(PropagationMode.AllowPropagation, screen.leftPropagation)
        assertEquals(0, detached)

        controller.pause().stop().destroy()
        assertNull(screen.view)
        compose.onNodeWithText("Children insurance info desc").assertDoesNotExist()
        assertEquals(1, detached)
    }
}
