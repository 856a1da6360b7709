/*
 * Callback interface whose one method receives a ScreenTransition as from.
 */
package app.transition2

import app.altador.transition.ScreenTransition

interface TransitionListener {
    fun onTransition(from: ScreenTransition)
}
