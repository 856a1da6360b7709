/*
 * Defines an abstract view model base whose subclasses must supply lifecycle hooks, refresh,
 * clearing and a state flow; it declares only abstract members.
 */
package app.ui.base

import kotlinx.coroutines.flow.StateFlow
import app.common.viewmodel.LifecycleAwareBase
import school.insurance2.MelvaVelOfferViewState

public abstract class BaseStateViewModel : LifecycleAwareBase() {

    public abstract fun onStart()

    public abstract fun onStop()

    /**
     * The state type is MelvaVelOfferViewState for every subclass.
     */
    public abstract fun getState(): StateFlow<MelvaVelOfferViewState>

    public abstract fun clearState()

    public abstract fun onRefresh()

    public abstract fun onDestroy()
}
