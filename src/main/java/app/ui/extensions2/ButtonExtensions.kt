/*
 * Clicks the button programmatically only when it is enabled; otherwise nothing happens.
 */
package app.ui.extensions2

import android.widget.Button

fun Button.clickIfEnabled() {
    if (isEnabled) {
        performClick()
    }
}
