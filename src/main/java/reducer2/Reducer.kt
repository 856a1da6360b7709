/*
 * Contract for a reducer that queues intents and can report each resulting state to an observer.
 */
package reducer2

import mvi.Intent2
import mvi.ViewState

interface Reducer<S : ViewState, RI : Intent2> {
    interface StateObserver<S : ViewState> {
        fun onStateChanged(viewState: S)
    }

    fun getReducer(): StateObserver<S>?
    fun consume(intent: RI, dispatchEvent: Boolean = true, completion: (() -> Unit)? = null)
}
