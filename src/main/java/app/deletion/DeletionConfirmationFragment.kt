/*
 * Shows the deletion confirmation screen in a fragment. It records a view event when the content
 * first appears, and on OK it records a click event and then asks the navigation to finish.
 */
package app.deletion

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class DeletionConfirmationFragment(
    private val navigation: DeletionConfirmationNavigation,
    private val tracker: EventHandler,
) : BaseFragment(), BackPressedListener {

    @Composable
    override fun FragmentContent() {

        // Keyed on Unit, so the view event is sent once when the content enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            tracker.track(TrackerView.accountDeletionConfirmation())
        }

        ConfirmationContent(
            onBack = {
                tracker.track(ClickEvent.deletionConfirmationOk())
                navigation.finish()
            }
        )
    }

    companion object {
        fun create(
            navigation: DeletionConfirmationNavigation,
            tracker: EventHandler,
        ) =
            DeletionConfirmationFragment(navigation, tracker)
    }

    /**
     * Returns false for every popStrategy, null included.
     */
    override fun onBackPressedEvent(popStrategy: PopStrategy?) = false

    /**
     * Builds the top bar from a message dialog with both buttons hidden, so only the deletion
     * screen title shows.
     */
    override fun getNavigationBarStyle(navigationContext: Context) =
        MessageDialogBuilder()
            .setShowFirstButton(false)
            .setShowSecondButton(false)
            .setTextRes(R.string.landing_deletion_screen_title)
            .build(navigationContext)
}
