package fr.melrovik.app

import androidx.test.core.app.ApplicationProvider
import app.splash.SplashPresenter
import fr.melrovik.app.views.LauncherActivity
import fr.melrovik.app.views.MelrovikActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The app as its manifest starts it: App, then the launcher, then the main activity on the splash flow. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /** The landing's endless animation draws a frame only as the run moves the clock (see jobs.AppRun). */
    @Before
    fun pause() = ShadowChoreographer.setPaused(true)

    @After
    fun resume() = ShadowChoreographer.setPaused(false)

    @Test
    fun launcherOpensTheMainActivityOnTheSplashFlow() {
        assertSame(ApplicationProvider.getApplicationContext<App>(), App.instance)

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(MelrovikActivity::class.java.name, next.component?.className)
        assertTrue(launcher.isFinishing)

        val main = Robolectric.buildActivity(MelrovikActivity::class.java, next).setup().get()
        assertTrue(main.navigator.children.single() is SplashPresenter)
        assertTrue(main.supportFragmentManager.fragments.isNotEmpty())
    }
}
