/*
 * Declares a Compose DelegatableNode with two Boolean-returning callbacks that take a
 * RotaryScrollEvent.
 */
package rotary

import androidx.compose.ui.node.DelegatableNode

interface RotaryScrollHandler : DelegatableNode {

    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean

    fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
