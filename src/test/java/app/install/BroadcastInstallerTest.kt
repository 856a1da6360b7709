/*
 * Requests two review infos from BroadcastInstaller and launches the flow with each. The later one
 * succeeds, while the earlier one fails with a ReviewException of code INVALID_REQUEST, so each
 * request replaces the one before it.
 */
package app.install

import android.app.Activity
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.model.ReviewErrorCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BroadcastInstallerTest {

    @Test
    fun reviewFlowAcceptsOnlyTheLastRequestedInfo() {
        val manager = BroadcastInstaller(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).get()

        // result is read directly, which works only because the task is already complete when
        // requestReviewFlow returns.
        val stale = manager.requestReviewFlow().result
        val current = manager.requestReviewFlow().result

        assertTrue(manager.launchReviewFlow(activity, current).isSuccessful)
        val refused = manager.launchReviewFlow(activity, stale)
        assertEquals(ReviewErrorCode.INVALID_REQUEST, (refused.exception as ReviewException).errorCode)
    }
}
