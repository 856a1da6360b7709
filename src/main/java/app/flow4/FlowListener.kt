/*
 * Callbacks for entering, leaving, resuming and pausing, each given the ChoiceContract involved.
 */
package app.flow4

import choice.ChoiceContract

interface FlowListener {

    fun onEnter(from: ChoiceContract)

    fun onLeave(from: ChoiceContract)

    fun onResume(from: ChoiceContract)

    fun onPause(from: ChoiceContract)
}
