package app.ui.extensions2

import androidx.fragment.app.DialogFragment

/**
 * Does nothing when the fragment has no fragment manager.
 */
fun DialogFragment.dismissFragment() {
    try {
        fragmentManager?.beginTransaction()?.remove(this)?.commit()
    } catch (e: IllegalStateException) {
        // the fragment manager may no longer accept the transaction; nothing to do then
    }
}
