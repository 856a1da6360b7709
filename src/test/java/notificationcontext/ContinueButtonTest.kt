/*
 * Renders ContinueButton in a Robolectric ComponentActivity, clicks the node showing the continue
 * string and counts how many times the callback runs.
 */
package notificationcontext

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The notification-context page: its footer button carries the continue label (passed to
 * displayButtons as primaryText) and runs the page's continue callback.
 */
@RunWith(RobolectricTestRunner::class)
class ContinueButtonTest {

    /**
     * An empty compose rule owns no activity, so the test builds its own and sets content on it,
     * and the rule still finds the nodes there.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun footerButtonShowsContinueAndRunsTheCallback() {
        var continued = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ContinueButton(onContinueClick = { continued++ })
        }

        // The label is read from resources rather than hard-coded, so the test follows whatever
        // text R.string.placeholder_continue holds.
        compose.onNodeWithText(context.getString(R.string.placeholder_continue)).performClick()
        // Waiting for idle lets the click settle before the counter is read, and exactly one call
        // is expected.
        compose.waitForIdle()
        assertEquals(1, continued)
    }
}
