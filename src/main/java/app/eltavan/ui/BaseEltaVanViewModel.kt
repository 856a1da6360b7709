/*
 * Sets out what a room-count calculator screen offers: set one count by room type, submit, close,
 * and a state flow the UI observes for counters and validity.
 */
package app.eltavan.ui

import app.common.viewmodel.LifecycleAwareBase
import app.rooms.RoomType
import kotlinx.coroutines.flow.StateFlow
import rooms.calculator2.CalculatorViewState

abstract class BaseEltaVanViewModel:LifecycleAwareBase() {

    abstract fun updateNumber(type: RoomType, number: Int)
    abstract fun submit()
    abstract fun close()

    abstract val state:StateFlow<CalculatorViewState>
}
