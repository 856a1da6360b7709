/*
 * Builds the exclusion screen for a termination outcome by wrapping contract type, outcome and
 * navigation in a VelveNexModel and handing it, with the tracker, to the fragment.
 */
package termination.factory

import analytics.EventHandler
import app.contract.exclusion2.VelveNexModel
import app.tracking3.ContractTracker
import app.tracking3.TransferTiming
import contract.termination2.TerminationOutcome
import exclusion.view.CTExclusionFragment as ExclusionFragment
import fr.melrovik.app.commons.contract.ContractType
import navigation.ExclusionNavigation

object EvdaVoFactory {

    fun create(
            contractType: ContractType,
            exclusion: TerminationOutcome,
            navigation: ExclusionNavigation,
            tracker: EventHandler
    ): ExclusionFragment {
        val viewModel = VelveNexModel(contractType, exclusion, navigation)
        // A completed termination resets the event date, but only if the tracker is a
        // ContractTracker; any other handler passes through unchanged.
        if (exclusion == TerminationOutcome.Completed) {
            (tracker as? ContractTracker)?.eventDate = TransferTiming.NotYet
        }
        return ExclusionFragment.create(viewModel = viewModel, tracker = tracker)
    }
}
