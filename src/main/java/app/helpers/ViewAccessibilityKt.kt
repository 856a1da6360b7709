package app.helpers

import android.view.View

/**
 * Assigns the given text to the view's contentDescription for TalkBack and accessibility labels.
 */
fun View.setAccessibilityLabel(
    id: String?
) {
    // Passing null clears any existing description.
    contentDescription = id
}
