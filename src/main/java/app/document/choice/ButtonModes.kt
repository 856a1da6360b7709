package app.document.choice

/**
 * The dialog that the document choice screen shows over its list; null in the view state shows none.
 */
sealed class ButtonModes {

    /** The document is still being prepared: the screen stays and tells the user so. */
    data object InProgress : ButtonModes()
}
