package app.offer.ui2

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.offer.viewdata.AMDTOfferViewState
import fr.melrovik.app.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The offer page (a LeoScrollableContentPage): its footer's confirm button runs the footer callback,
 * and while the offer is confirming the button shows its loading state instead of its text. The
 * manifest declares no ComponentActivity, so the page is set on one that Robolectric builds.
 */
@RunWith(RobolectricTestRunner::class)
class OfferContentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun confirmRunsTheFooterCallbackAndShowsLoadingWhileConfirming() {
        val confirm = context.getString(R.string.confirm_offer_accept_text)
        val loading = context.getString(R.string.loading_state_description)
        var viewState by mutableStateOf(AMDTOfferViewState(title = R.string.confirm_offer_accept_text))
        var confirmations = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            renderOfferScreen(
                viewState = viewState,
                // As the screen's view model does: the confirmation starts and the state says so.
                onFooterClick = { confirmations++; viewState = viewState.copy(isConfirming = true) },
            )
        }

        compose.onAllNodesWithText(loading).assertCountEquals(0)
        compose.onNodeWithText(confirm).performClick()
        compose.waitForIdle()
        assertEquals(1, confirmations)
        compose.onNodeWithContentDescription(loading).assertExists()
        compose.onAllNodesWithText(confirm).assertCountEquals(0)

        viewState = viewState.copy(isConfirming = false)
        compose.waitForIdle()
        compose.onNodeWithText(confirm).assertExists()
    }
}
