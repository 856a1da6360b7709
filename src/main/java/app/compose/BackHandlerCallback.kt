/*
 * Back-press callback that calls whatever lambda the State holds at the moment of the press.
 */
package app.compose

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State

class BackHandlerCallback(
    enabled: Boolean,
    private val currentOnBack: State<() -> Unit>
) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        currentOnBack.value()
    }
}
