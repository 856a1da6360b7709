/*
 * Ties fragment registration to the view model's presentation state. collect passes every emitted
 * state to StateEmitter, which unregisters the fragment on loading states and registers it
 * otherwise. With a null view model, collect returns at once.
 */
package app.onboarding

import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import garage.presentation.TordaNiaPresentationViewState as TordaNiaPresentationState
import kotlinx.coroutines.flow.FlowCollector
import tordania.PresentationViewModel

class NavigationCollector(
    private val fragment: TordaNiaFragment,
    private val viewModel: PresentationViewModel?
) {

    private val emitter = StateEmitter(fragment)

    suspend fun collect() {
        viewModel?.state?.collect(emitter)
    }

    class StateEmitter(
        private val fragment: TordaNiaFragment
    ) : FlowCollector<TordaNiaPresentationState> {
        // Keeps the fragment unregistered only while the state is loading
        override suspend fun emit(value: TordaNiaPresentationState) {
            // Runs on every emission, so registration is repeated for consecutive non-loading
            // states.
            if (value.loading) {
                fragment.unregisterFragment()
            } else {
                fragment.registerFragment()
            }
        }
    }
}
