package app.promocode3

import app.common.viewmodel.LifecycleAwareBase
import app.promocode.PromoCodeViewState
import kotlinx.coroutines.flow.StateFlow

/**
 * View model for entering a promotional code and checking whether it can be applied.
 */
abstract class PromoCodeViewModelBase : LifecycleAwareBase() {

    abstract val state: StateFlow<PromoCodeViewState>

    /**
     * This flag is separate from the isLoading field inside state.
     */
    abstract fun observeLoading(): StateFlow<Boolean>

    abstract fun onRequestAdd()

    /**
     * Resets the flag that observeLoading reports.
     */
    abstract fun hideLoading()

    abstract fun onPromoCodeChanged(code: String)

    abstract fun onBack()

    abstract fun onClose()
}
