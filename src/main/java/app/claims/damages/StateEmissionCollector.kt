/*
 * Collects has-damages view states and unregisters the fragment while loading, registering it
 * again once loading ends.
 */
package app.claims.damages

import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.flow.FlowCollector

internal class StateEmissionCollector(
    private val fragment: HasDamagesFragment
) : FlowCollector<CDHasDamagesViewState> {
    override suspend fun emit(value: CDHasDamagesViewState) {
        handleState(value)
    }

    private fun handleState(state: CDHasDamagesViewState) {
        // Each emission makes a call, so repeated non-loading states call registerFragment again.
        if (state.isLoading) {
            unregisterFragment(fragment)
        } else {
            registerFragment(fragment)
        }
    }
}
