/*
 * Picks the help fragment for a quote step. Six steps map to four help items, and each item
 * carries one localized string. Every fragment is built the same way: the dialog listener is
 * wrapped in a FragmentNavigationAdapter and passed along with the tracker, the item and the
 * step's tracker view.
 */
package welbetia

import android.content.Context
import androidx.fragment.app.Fragment
import analytics.EventHandler
import app.dialog3.DialogActionListener
import fr.melrovik.app.R
import app.navigation14.FragmentNavigationAdapter
import app.summary.SummaryItem
import app.tracking2.TrackerView
import app.ui.quotehelp.QuoteHelpFragment
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.obveLia.steps.ObveLiaStep

/**
 * The context is used only to resolve the help strings.
 */
class StepFragmentFactory(private val context: Context) {

    /**
     * navigation and tracker may be null. The adapter receives the listener as given.
     */
    private fun createFragment(navigation: DialogActionListener?, tracker: EventHandler?, viewData: SummaryItem, fromView: TrackerView): QuoteHelpFragment {
        val navigator = FragmentNavigationAdapter(navigation)
        return QuoteHelpFragment.create(navigator, viewData, tracker, fromView)
    }

    /**
     * Returns null for any step that has no help screen. Two pairs of steps share one help item:
     * claim for ClaimRenvoNix and Disasters, rooms for Rooms and RoomsCalculator.
     */
    fun createStepFragment(step: ObveLiaStep, navigation: DialogActionListener?, tracker: EventHandler?): Fragment? {
        // Each branch passes its own step's trackerView as fromView. Paired steps show the same
        // text but each reports its own origin view: Disasters passes Disasters.trackerView, not
        // ClaimRenvoNix's.
        return when (step) {
            ObveLiaStep.SurveillanceSystem -> createFragment(
                navigation,
                tracker,
                SummaryItem.SurveillanceSystem(context.getString(R.string.quote_details_help_surveillancesystem)),
                step.trackerView
            )
            ObveLiaStep.ConstructionDate -> createFragment(
                navigation,
                tracker,
                SummaryItem.ConstructionDate(context.getString(R.string.quote_questions_help_constructiondate)),
                step.trackerView
            )
            ObveLiaStep.ClaimRenvoNix,
            ObveLiaStep.Disasters -> createFragment(
                navigation,
                tracker,
                SummaryItem.Claim(context.getString(R.string.quote_add_something_claim)),
                step.trackerView
            )
            ObveLiaStep.Rooms,
            ObveLiaStep.RoomsCalculator -> createFragment(
                navigation,
                tracker,
                SummaryItem.HRooms(context.getString(R.string.quote_add_something_hroom)),
                step.trackerView
            )
            else -> null
        }
    }
}
