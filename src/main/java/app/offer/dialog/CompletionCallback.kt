/*
 * Adapts an optional lambda into a dialog button click listener.
 */
package app.offer.dialog

import app.dialog2.ButtonSpec

class CompletionCallback(private val completion: (() -> Unit)?) : ButtonSpec.ButtonClickListener {
    override fun onClick() = completion?.invoke() ?: Unit
}
