package app.ui.base

import C90.O_2
import app.common.viewmodel.LifecycleAwareBase
import school.insurance2.MelvaVelOfferViewState

/**
 * Subclasses supply every lifecycle and state hook; this class holds no state of its own.
 */
public abstract class BaseStateViewModel : LifecycleAwareBase() {

    public abstract fun onStart()

    public abstract fun onStop()

    /**
     * The state type is MelvaVelOfferViewState for every subclass.
     */
    public abstract fun getState(): O_2<MelvaVelOfferViewState>

    public abstract fun clearState()

    public abstract fun onRefresh()

    public abstract fun onDestroy()
}
