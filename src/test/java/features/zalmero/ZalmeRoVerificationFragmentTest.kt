/*
 * Adds the verification fragment, built on a stub view model, to a Robolectric activity. It clicks
 * the footer's two buttons through the Compose rule. The stub shows a fixed state and logs the
 * name of each callback, so the list shows what each button calls. The primary button gives
 * validate and the secondary gives back; dismiss and continue must not appear.
 */
package features.zalmero

import android.content.Context
import analytics.EventHandler
import analytics.TrackingEvent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.housing2.AnalyticsParam
import app.iban.ZalmeRoVerificationViewData
import bankdetails3.ReusableIbanViewState
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import zalmero.verification.viewmodel.BaseZalmeRoViewModel

/** The IBAN reuse verification: its primary (confirm) button applies the reuse, its secondary one goes back. */
@RunWith(RobolectricTestRunner::class)
class ZalmeRoVerificationFragmentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    private val calls = mutableListOf<String>()

    /**
     * Ignores everything, since the test checks only the view model's calls.
     */
    private val tracker = object : EventHandler {
        override fun onError(exception: Throwable) {}
        override val name: String? = null
        override fun track(event: TrackingEvent, vararg arguments: AnalyticsParam) {}
    }

    private val viewModel = object : BaseZalmeRoViewModel() {
        // None of the overridden callbacks updates this flow, so the screen keeps the same content
        // between the two clicks.
        override val state = MutableStateFlow(ZalmeRoVerificationViewData(ReusableIbanViewState("FR7630006000011234567890189", "Ana Roy", listOf(), null, null)))
        override fun onBackPressed() { calls += "back" }
        override fun onDismiss() { calls += "dismiss" }
        override fun onContinue() { calls += "continue" }
        override fun clearError() {}
        override fun onValidate() { calls += "validate" }
    }

    @Test
    fun confirmValidatesAndDismissGoesBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so its Compose content is there for the first
        // finder.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ZalmeRoVerificationFragment.newInstance(viewModel, tracker)).commitNow()

        // The footer's primary and secondary texts, as DocumentUploadScreen names them.
        compose.onNodeWithText(context.getString(2131953869)).performClick()
        compose.onNodeWithText(context.getString(2131953868)).performClick()
        // Lets both clicks' effects settle before the list is read; the order of the entries in
        // calls follows the order of the clicks.
        compose.waitForIdle()
        assertEquals(listOf("validate", "back"), calls)
    }
}
