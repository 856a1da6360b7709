package app.ui.loader

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import com.airbnb.lottie.LottieAnimationView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The loader as the fragments drive it: a fragment that starts loading unregisters and the
 * shared ProgressLoader covers its screen with the lottie_animation dialog; registering again
 * (loading done) takes the dialog away.
 */
@RunWith(RobolectricTestRunner::class)
class ProgressLoaderTest {

    @Test
    fun aLoadingFragmentIsCoveredUntilItRegistersAgain() {
        ProgressLoader.init()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "screen").commitNow()

        fragment.unregisterFragment()
        val loader = ShadowDialog.getLatestDialog()
        assertTrue(loader.isShowing)
        assertNotNull(loader.findViewById<LottieAnimationView>(2131361917))

        fragment.registerFragment()
        assertFalse(loader.isShowing)
    }
}
