package app.input

/**
 * Gives the current input mode, touch or keyboard.
 */
internal interface InputModeProvider {
    fun getInputMode(): InputMode
}
