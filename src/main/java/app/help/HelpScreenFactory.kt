/*
 * Builds the help fragment for a tracked step, and only the vehicle step has one. The public entry
 * reads a localized string from the context, wraps it as a parking-type summary item, and passes
 * it with the step's tracker view to the private builder. That builder wraps navigation in a
 * fragment navigation adapter.
 */
package app.help

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.bradatro.CombinedServiceApi
import app.dialog3.DialogActionListener
import app.flow5.TrackedStep
import app.navigation14.FragmentNavigationAdapter
import app.summary.SummaryItem
import app.tracking2.TrackerView
import app.ui.quotehelp.QuoteHelpFragment
import fr.melrovik.app.R

class HelpScreenFactory(private val context: Context) {
    private fun buildHelpScreen(navigation: DialogActionListener?, tracker: EventHandler?, viewData: SummaryItem, fromView: TrackerView): QuoteHelpFragment {
        return QuoteHelpFragment.create(FragmentNavigationAdapter(navigation), viewData, tracker, fromView)
    }

    fun createHelpScreen(step: TrackedStep, navigation: CombinedServiceApi?, tracker: EventHandler?): Fragment {
        // error throws IllegalStateException with a message naming the step, so callers must only
        // ask for help on VehicleStep.
        if (step != TrackedStep.VehicleStep) {
            error("$step has no help")
        }
        val learnMoreParkingType = context.getString(R.string.variability_read_more_1)
        return buildHelpScreen(navigation, tracker, SummaryItem.ParkingType(learnMoreParkingType), step.trackerView)
    }
}
