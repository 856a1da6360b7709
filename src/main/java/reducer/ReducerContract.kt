/*
 * Declares how intents are submitted to a reducer and exposes an optional state reader.
 */
package reducer

import mvi.Intent2
import mvi.ViewState

interface ReducerContract<S : ViewState, in RI : Intent2> {

  interface StateReader<S : ViewState>

  fun consume(intent: RI, dispatchEvent: Boolean = false, completion: (() -> Unit)? = null)

  val stateReader: StateReader<S>?
}
