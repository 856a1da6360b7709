package app.fragment.nav

import androidx.fragment.app.DialogFragment
import stack.FragmentStackManager

fun FragmentStackManager.dismissDialog() {
    try {
        dismiss()
    } catch (e: Exception) {
        // If dismiss throws, use the current dialog, or else every DialogFragment in the manager.
        getCurrentDialog()?.dismissAllowingStateLoss() ?: run {
            fragmentManager.fragments.forEach { fragment ->
                if (fragment is DialogFragment) {
                    fragment.dismissAllowingStateLoss()
                }
            }
        }
    }
}
