package app.dialog5

import androidx.compose.ui.unit.dp

/**
 * Sizes of the dialogs' buttons.
 */
object DialogDimens {
    /** Height of the round icon button, and its width when it has no label. */
    val buttonSize = 48.dp
}
