/*
 * Opens the vehicle-insured step in a Robolectric FragmentActivity through its factory, with a
 * tracker that ignores every event, then drives its Compose content by text. The test clicks the
 * yes answer, then checks that the storage passed to the factory received it and that the yes and
 * no nodes report on and off.
 */
package app.offers.insurance

import android.content.Context
import analytics.EventHandler
import analytics.TrackingEvent
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.R
import app.housing2.AnalyticsParam
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The car quote's "vehicle currently insured" step (J7, the impaired-risk questions), as its factory
 * builds it on the step's storage: the answer picked shows as selected.
 */
@RunWith(RobolectricTestRunner::class)
class VehicleTeltaVioScreenTest {

    /**
     * An empty rule is used because the test builds its own activity; the rule then finds the
     * Compose content the fragment places in it.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Every tracking call does nothing, so the step runs without an analytics backend.
     */
    private val tracker = object : EventHandler {
        override fun onError(exception: Throwable) {}
        override val name: String? = null
        override fun track(event: TrackingEvent, vararg arguments: AnalyticsParam) {}
    }

    /**
     * Each call builds a fresh activity and fragment around the given storage.
     */
    private fun open(storage: VehicleTeltaVioStorage) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = VehicleTeltaVioFactory.createVehicleTeltaVioFragment(tracker, storage, null)
        // commitNow attaches the fragment synchronously, so its content exists before the first
        // node lookup.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
    }

    @Test
    fun aPickedYesShowsAsSelected() {
        val storage = CQRagVehicleTeltaVioStorage()
        open(storage)

        // Clicking yes should write true into the same storage object the factory received.
        compose.onNodeWithText(context.getString(R.string.yes)).performClick()
        compose.waitForIdle()
        assertEquals(true, storage.vehicleCurrentlyInsured)
        // Both answers are checked, so a screen that marks both on, or neither, fails.
        compose.onNodeWithText(context.getString(R.string.yes)).assertIsOn()
        compose.onNodeWithText(context.getString(R.string.no)).assertIsOff()
    }
}
