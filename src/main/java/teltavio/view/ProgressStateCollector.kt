/*
 * Flow collector that reacts to every emitted view state. It unregisters the fragment while the
 * state reports loading and registers it again otherwise.
 */
package teltavio.view

import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.flow.FlowCollector
import teltavio.QTeltaVioViewState as TeltaVioViewState

internal class ProgressStateCollector(
    private val fragment: TeltaVioFragment
) : FlowCollector<TeltaVioViewState> {
    override suspend fun emit(value: TeltaVioViewState) {
        handleState(value)
    }

    private fun handleState(state: TeltaVioViewState) {
        // Runs on every emission, so repeated states with the same flag repeat the same register
        // or unregister call.
        if (state.viewData.loading) {
            unregisterFragment(fragment)
        } else {
            registerFragment(fragment)
        }
    }
}
