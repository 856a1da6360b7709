package app.ui.extensions2

import androidx.fragment.app.DialogFragment

/**
 * Does nothing when the fragment has no fragment manager.
 */
fun dismissFragment(fragment: DialogFragment) {
    try {
        fragment.fragmentManager?.beginTransaction()?.remove(fragment)?.commit()
    } catch (e: IllegalStateException) {
        // the fragment manager may no longer accept the transaction; nothing to do then
    }
}
