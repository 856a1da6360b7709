package reducer

import model.Intent2
import model.ViewState

interface ReducerContract<S : ViewState, in RI : Intent2> {

  interface StateReader<S : ViewState>

  /**
   * Completion, when given, runs on main after the intent's state is published.
   */
  fun consume(intent: RI, dispatchEvent: Boolean, completion: (() -> Unit)?)

  val stateReader: StateReader<S>
}
