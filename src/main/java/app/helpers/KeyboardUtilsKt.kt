package app.helpers

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

/**
 * Ensures the keyboard is shown only when the view is focused and the window is ready.
 */
fun View.showKeyboardWhenReady() {
    requestFocus()

    // showSoftInput can be ignored while the window lacks focus, so the request waits until focus
    // arrives.
    if (hasWindowFocus()) {
        showKeyboardIfFocused(this)
    } else {
        // Wait for the window to gain focus before showing the keyboard
        viewTreeObserver.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    showKeyboardIfFocused(this@showKeyboardWhenReady)
                    // Removed after the first focus gain, so later focus changes never reopen the
                    // keyboard.
                    viewTreeObserver.removeOnWindowFocusChangeListener(this)
                }
            }
        })
    }
}

private fun showKeyboardIfFocused(view: View) {
    // Skipped if focus moved to another view in the meantime.
    if (view.isFocused) {
        // Post the keyboard show request to the view queue to ensure focus and windowing are ready
        view.post {
            showKeyboardNow(view)
        }
    }
}

private fun showKeyboardNow(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Hides the keyboard for the given [View].
 */
fun View.hideKeyboard() {
    // The cast and null checks make this a silent no-op when no InputMethodManager is available.
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}
