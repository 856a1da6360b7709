/*
 * Calls dismiss(); if it throws, dismisses dialogFragment() allowing state loss, or, when that is
 * null, every DialogFragment in fragmentManager.
 */
package app.fragment.nav

import androidx.fragment.app.DialogFragment
import fragmentstack.FragmentStackManager

fun FragmentStackManager.dismissDialog() {
    try {
        dismiss()
    } catch (e: Exception) {
        dialogFragment()?.dismissAllowingStateLoss() ?: run {
            fragmentManager.fragments.forEach { fragment ->
                if (fragment is DialogFragment) {
                    fragment.dismissAllowingStateLoss()
                }
            }
        }
    }
}
