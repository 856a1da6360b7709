/*
 * Contract for a children screen model: a view-state flow plus handlers for a child click and for
 * dismissal.
 */
package app.insurance.children

import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow
import ui.children.SBelteVelViewState as BelteVelViewState

abstract class BelteVelViewModelBase : LifecycleAwareBase() {

    abstract fun onChildClicked(childId: Int)

    abstract val uiState: StateFlow<BelteVelViewState>

    abstract fun onDismiss()
}
