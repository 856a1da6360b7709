/*
 * Abstract lifecycle-aware model for a rooms-count step: callers push counts in, observe a
 * SelleVoViewState flow, and trigger navigation, reset or dismissal.
 */
package housing

import app.common.viewmodel.LifecycleAwareBase
import app.sellevo.SelleVoViewState
import kotlinx.coroutines.flow.StateFlow

abstract class RoomsViewModelBase : LifecycleAwareBase() {
    abstract fun observeRooms()
    abstract fun setLargeRooms(numberOfLargeRooms: Int)
    abstract fun setRooms(numberOfRooms: Int)
    abstract val roomsFlow: StateFlow<SelleVoViewState>
    abstract fun didRequestNext()
    abstract fun clearLoading()
    abstract fun dismiss()
}
