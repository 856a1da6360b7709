/*
 * Shows the scheduled reminder screen as a fragment whose dependencies are set by the companion
 * create method, not by a constructor. FragmentContent records one page view, then draws
 * ReminderContent and hands the button click to the navigator along with this fragment. The
 * navigation bar style comes from a message dialog builder that shows only the second button.
 */
package inspection.reminder

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class MitaToScheduledFragment : BaseFragment() {

    /**
     * Both fields stay null unless create sets them, and then the safe calls below skip tracking
     * and navigation.
     */
    private var tracker: EventHandler? = null
    private var navigation: Navigator? = null

    @Composable
    override fun FragmentContent() {
        // Tracks the page view once when the content enters the composition
        LaunchedEffect(Unit) { tracker?.track(TrackerView.CC_REMINDER_SCHEDULED) }

        // Here this is the fragment, which the navigator receives as the source of completion.
        ReminderContent(onClick = { navigation?.onReminderCompleted(this) })
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setTextRes(R.string.InspectionBetterLater_Reminder_TakeInspectionLater_Title)
            .setShowFirstButton(false)
            .setShowSecondButton(true)
            .build(navigationContext)
    }

    companion object {
        /**
         * Assigns the fields right after construction, before any content is composed.
         */
        fun create(navigation: Navigator, tracker: EventHandler): MitaToScheduledFragment {
            val fragment = MitaToScheduledFragment()
            fragment.navigation = navigation
            fragment.tracker = tracker
            return fragment
        }
    }
}
