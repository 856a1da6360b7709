/*
 * Extension helpers that tie one soft-keyboard action to an EditText. Each sets imeOptions and the
 * listener together; the Done and Next variants build on the generic callback.
 */
package app.helpers

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

fun EditText.setEditorActionListener(imeOption: Int, listener: TextView.OnEditorActionListener) {
    imeOptions = imeOption
    setOnEditorActionListener(listener)
}

fun EditText.setEditorActionCallback(imeOption: Int, listener: () -> Unit) {
    setEditorActionListener(imeOption) { _, actionId, _ ->
        when (actionId) {
            // Only the configured action is consumed. Any other actionId returns false, so the
            // view's default handling still runs.
            imeOption -> {
                listener.invoke()
                true
            }
            else -> false
        }
    }
}

fun EditText.setEditorActionDone(callback: (() -> Unit)? = null) {
    setEditorActionCallback(EditorInfo.IME_ACTION_DONE) {
        clearFocus()
        hideKeyboard()
        callback?.invoke()
    }
}

fun EditText.setEditorActionNext(nextView: View) {
    setEditorActionCallback(EditorInfo.IME_ACTION_NEXT) {
        nextView.requestFocus()
    }
}
