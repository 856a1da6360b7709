/*
 * Shows a DialogSpec.QuestionSpec popup in a Robolectric FragmentActivity and checks the dialog's
 * views: their texts, order, content descriptions and widths. It then taps the positive button and
 * checks its completion and the dismissal. The main looper is idled after the popup is shown and
 * after the tap, so the fragment transactions and layout run first.
 */
package app.dialog2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dialog10.PopupFragment
import app.dialog9.ButtonEmphasis
import dialog2.DialogContainerView
import fr.melrovik.dissendium.dialog.alert.views.DialogButtonView
import fr.melrovik.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A question dialog as the screens ask for one (DialogSpec.QuestionSpec), shown through its
 * PopupFragment: the negative button comes first, untitled buttons fall back to "not now" and
 * "yes", the emphasised button is the wider one, and a tap closes the popup before running that
 * button's completion.
 */
@RunWith(RobolectricTestRunner::class)
class DialogSpecTest {

    @Test
    fun aQuestionShowsBothButtonsAndATapClosesItThenRunsTheCompletion() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Each completion increments its own counter, so the test can check which one ran and how
        // many times.
        var confirmed = 0
        var cancelled = 0
        val popup = DialogSpec.QuestionSpec(
            title = "Leave?",
            message = "Your answers will be lost",
            emphasis = ButtonEmphasis.Right,
            positiveButtonCompletion = { confirmed++ },
            negativeButtonCompletion = { cancelled++ },
        ).build(activity)

        popup.showSafely(activity.supportFragmentManager, activity)
        // The popup is not laid out until queued main-thread work runs, and the widths checked
        // below depend on that layout.
        ShadowLooper.idleMainLooper()

        // The dialog content is the first child of the popup's container.
        val content = popup.binding.container.getChildAt(0) as DialogContainerView
        // Button views are filtered out, so only the title and message texts remain to check.
        val texts = content.children<TextView>().filter { it !is DialogButtonView }.map { it.text.toString() }
        assertEquals(listOf("Leave?", "Your answers will be lost"), texts.take(2))
        val buttons = content.children<DialogButtonView>()
        // No button titles were given, so both buttons show the fallback strings, with the
        // negative button first.
        assertEquals(
            listOf(activity.getString(R.string.common_not_now), activity.getString(R.string.common_yes_request)),
            buttons.map { it.text.toString() },
        )
        assertEquals(listOf("negative_button", "positive_button"), buttons.map { it.contentDescription })
        // Right emphasis makes the second button, the positive one, the wider of the two.
        assertTrue(buttons[1].width > buttons[0].width)

        buttons[1].performClick()
        // Idling lets the dismissal and the completion run before the counters are read.
        ShadowLooper.idleMainLooper()

        assertEquals(1, confirmed)
        assertEquals(0, cancelled)
        // The tap removed the popup from its fragment manager.
        assertFalse(popup.isAdded)
    }

    /**
     * Filters the leaf views under this view by type, in the order they appear on screen.
     */
    private inline fun <reified T : View> View.children(): List<T> = descendants(this).filterIsInstance<T>()

    /**
     * Recurses depth first and returns only leaves: a ViewGroup contributes its children, never
     * itself.
     */
    private fun descendants(view: View): List<View> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { descendants(view.getChildAt(it)) } else listOf(view)
}
