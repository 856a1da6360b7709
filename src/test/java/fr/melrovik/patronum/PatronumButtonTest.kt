/*
 * Builds PatronumButton from Robolectric attribute sets under a Material Components theme. The
 * tests check that the text colour attribute becomes the enabled colour, and that a click disables
 * the button until the main looper has moved one second ahead. With presentSpamming set to
 * "false", a click leaves the button enabled.
 */
package fr.melrovik.patronum

import android.view.ContextThemeWrapper
import android.view.WindowManager
import androidx.test.core.app.ApplicationProvider
import fr.melrovik.patronum.buttons.classic_button.PatronumButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The design library's button: its XML attributes and its lockout against repeated clicks. */
@RunWith(RobolectricTestRunner::class)
class PatronumButtonTest {

    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    @Test
    fun aClickLocksTheButtonForASecondAndRestoresItsEnabledState() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.buttonTextColorEnable, "#FF0000")
            .build()
        val button = PatronumButton(context, attrs)
        // The colour given for the enabled state is 0xFFFF0000, the value set in the attribute; 0
        // would be returned only if no state matched.
        assertEquals(0xFFFF0000.toInt(), button.textColors.getColorForState(intArrayOf(android.R.attr.state_enabled), 0))

        // Shown in a window, as on screen: a detached view's delayed work waits for its attachment.
        val windowManager = context.getSystemService(WindowManager::class.java)!!
        windowManager.addView(button, WindowManager.LayoutParams())
        var clicks = 0
        button.setOnClickListener { clicks++ }
        button.performClick()
        assertEquals(1, clicks)
        assertFalse(button.isEnabled)

        // After 999 ms of looper time the button is still locked, and 1 ms more (1000 ms in all)
        // re-enables it, so the lockout is exactly one second.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS)
        assertFalse(button.isEnabled)
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        assertTrue(button.isEnabled)
    }

    @Test
    fun withoutSpamPreventionClicksLeaveItEnabled() {
        // presentSpamming set to "false" turns the lockout off, so the button stays enabled right
        // after a click, with no looper time passing.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.presentSpamming, "false").build()
        val button = PatronumButton(context, attrs)
        button.performClick()
        assertTrue(button.isEnabled)
    }
}
