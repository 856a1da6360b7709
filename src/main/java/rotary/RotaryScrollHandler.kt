package rotary

import input.InputHandler

/**
 * Each rotary event goes through a pre hook and a main hook, and each returns a Boolean.
 */
interface RotaryScrollHandler : InputHandler {

    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean

    fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
