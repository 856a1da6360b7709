package app.helpers

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** keyboardVisibilityChanges, which the chat screen (J30) follows the keyboard with. */
@RunWith(RobolectricTestRunner::class)
class KeyboardVisibilityTest {

    /** Frames drawn while the collector, on the main thread, has not had its turn: no draw waits for it. */
    @Test
    fun aDrawDoesNotWaitForTheMainThreadCollector() {
        val view = View(ApplicationProvider.getApplicationContext())
        val collecting = CoroutineScope(Dispatchers.Main).launch { view.keyboardVisibilityChanges().collect { } }
        shadowOf(Looper.getMainLooper()).idle()

        // The main thread is held here, so the collector cannot take what the draws send.
        val drawing = thread(isDaemon = true) { repeat(200) { view.viewTreeObserver.dispatchOnPreDraw() } }
        drawing.join(5_000)
        val blocked = drawing.isAlive
        collecting.cancel()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse("a draw waited for the collector", blocked)
    }
}
