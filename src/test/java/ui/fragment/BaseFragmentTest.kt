package ui.fragment

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.FragmentActivity
import app.navigation5.NavigationBarStyleProvider
import app.navigation5.PropagationPolicy
import app.navigation5.PropagationPolicy.PropagationMode
import app.navigation5.UINavigationBarStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A screen hosted in an activity shows its Compose body, and the navigation host reads its bar and
 * its buttons' propagation through the hooks it overrides. (No first-commit subclass compiles on
 * this branch yet: they wait on the tracking, dialog and design parts.)
 */
@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    class ReportScreen : BaseFragment() {
        var backRequests = 0
        val style = UINavigationBarStyle(null, null, null, android.R.color.white, true)

        @Composable
        override fun FragmentContent() {
            Text("Report a claim")
        }

        override val leftPropagation: PropagationMode get() {
            backRequests++
            return PropagationMode.NoPropagation
        }

        override fun getNavigationBarStyle(navigationContext: Context) = style
    }

    @Test
    fun theScreenShowsItsBodyAndTheHostReadsItsHooksUntilItIsDestroyed() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val screen = ReportScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        assertTrue(screen.requireView() is ComposeView)
        compose.onNodeWithText("Report a claim").assertIsDisplayed()

        // What the navigation host (FragmentNavController) asks of the current fragment.
        assertEquals(screen.style, (screen as NavigationBarStyleProvider).createStyle(activity))
        assertEquals(PropagationMode.NoPropagation, (screen as PropagationPolicy).leftPropagation)
        assertEquals(1, screen.backRequests)
        assertEquals(PropagationMode.AllowPropagation, screen.centerPropagation)

        controller.pause().stop().destroy()
        assertEquals(null, screen.view)
        compose.onNodeWithText("Report a claim").assertDoesNotExist()
    }
}
