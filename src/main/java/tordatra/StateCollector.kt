/*
 * Follows the fragment's view state flow and switches the fragment's registration for each emitted
 * state.
 */
package tordatra

import windshield.damage.area.CGCDBravoNorAreaViewState as BravoNorAreaViewState
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.flow.FlowCollector

/** Unregisters the fragment while the state is loading and registers it otherwise. */
internal class StateCollector(private val fragment: BravoNorAreaFragment) :
  FlowCollector<BravoNorAreaViewState> {
  override suspend fun emit(value: BravoNorAreaViewState) {
    collectState(value)
  }

  private suspend fun collectState(state: BravoNorAreaViewState) {
    // Nothing is filtered out: every emission calls one of the two, even when isLoading has not
    // changed since the last state.
    if (state.isLoading) {
      fragment.unregisterFragment()
    } else {
      fragment.registerFragment()
    }
  }
}
