package contract.termination.navigation

import contract.termination2.TerminationOutcome
import contract.termination2.TerminationState

/**
 * Where a termination step's screen sends the flow: to the exclusion that its answer gives (none:
 * the flow goes on), to the end once the termination is confirmed, or to a termination state.
 */
interface TerminationNavigation {

    fun navigateToExclusion(exclusion: TerminationOutcome?)

    fun onTerminationConfirmed()

    fun showTerminationState(state: TerminationState)
}
