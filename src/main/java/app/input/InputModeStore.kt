/*
 * Keeps the current input mode in Compose snapshot state, so composables that read getInputMode
 * are recomposed when setInputMode replaces the value.
 */
package app.input

import androidx.compose.runtime.mutableStateOf

internal class InputModeStore(initialInputMode: InputMode, private val onRequestInputModeChange:
    (InputMode) -> Boolean) :
                InputModeProvider {
                    private val inputModeState = mutableStateOf(initialInputMode)

                    override fun getInputMode(): InputMode = inputModeState.value

                    fun setInputMode(inputMode: InputMode) {
                        inputModeState.value = inputMode
                    }
                }
