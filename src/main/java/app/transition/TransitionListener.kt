/*
 * Callback for when a transition starts, ends or is cancelled, each reporting the DismissSource it
 * came from.
 */
package app.transition

import app.dismiss.DismissSource

interface TransitionListener {
    fun onTransitionStarted(from: DismissSource)
    fun onTransitionEnded(from: DismissSource)
    fun onTransitionCancelled(from: DismissSource)
}
