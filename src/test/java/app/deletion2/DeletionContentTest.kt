package app.deletion2

import androidx.compose.ui.test.assertCountEquals
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import fr.melrovik.app.R
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The deletion page: its page layout, its loading button and the deletion it starts. The manifest
 * declares no ComponentActivity, so the page is set on one that Robolectric builds.
 */
@RunWith(RobolectricTestRunner::class)
class DeletionContentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun deleteRunsTheDeletionAndShowsLoadingUntilItEnds() {
        val deleteText = context.getString(R.string.deletion_delete_button)
        val loading = context.getString(R.string.loading_state_description)
        val deletion = CompletableDeferred<Unit>()
        var deleteStarted = false
        var confirmed = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            DeletionContent(
                onConfirm = { confirmed = true },
                deleteAction = { deleteStarted = true; deletion.await() },
                confirmEnabled = false,
            )
        }

        // The confirm button follows confirmEnabled: disabled, its click does nothing.
        compose.onNodeWithText(context.getString(R.string.deletion_confirm_button)).performClick()
        assertFalse(confirmed)

        compose.onNodeWithText(deleteText).performClick()
        compose.waitForIdle()
        assertTrue(deleteStarted)
        compose.onNodeWithContentDescription(loading).assertExists()
        compose.onAllNodesWithText(deleteText).assertCountEquals(0)

        deletion.complete(Unit)
        compose.waitForIdle()
        compose.onNodeWithText(deleteText).assertExists()
        compose.onAllNodesWithText(loading).assertCountEquals(0)
    }
}
