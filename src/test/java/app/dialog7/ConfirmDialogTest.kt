/*
 * Renders ConfirmDialog in a Robolectric activity and drives it through its button texts. Every
 * onDismiss reason is recorded and confirmations are counted. Cancel is clicked first and confirm
 * second, so the last pair of asserts also proves that confirming adds no dismiss reason after the
 * one already recorded.
 */
package app.dialog7

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * ConfirmDialog's rule: cancel reaches onDismiss as DismissTarget.Negative and never confirms;
 * confirm reaches only onConfirmClick.
 */
@RunWith(RobolectricTestRunner::class)
class ConfirmDialogTest {

    /**
     * An empty compose rule launches no activity itself; it finds nodes in whatever content the
     * activity built below sets.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun cancelDismissesAsNegativeAndConfirmOnlyConfirms() {
        // Reasons are kept in order, so a duplicate or extra dismiss would show up as a longer
        // list.
        val reasons = mutableListOf<DismissTarget>()
        var confirmations = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ConfirmDialog(
                title = "Supprimer le document ?",
                textContent = "Il ne sera plus visible.",
                positiveText = "Supprimer",
                negativeText = "Garder",
                onConfirmClick = { confirmations++ },
                onDismiss = { reasons += it },
            )
        }

        // "Garder" is the negativeText, so this clicks the cancel button.
        compose.onNodeWithText("Garder").performClick()
        compose.waitForIdle()
        assertEquals(listOf(DismissTarget.Negative), reasons)
        assertEquals(0, confirmations)

        compose.onNodeWithText("Supprimer").performClick()
        compose.waitForIdle()
        assertEquals(1, confirmations)
        assertEquals(listOf(DismissTarget.Negative), reasons)
    }
}
