/*
 * Finds a Window from any Context. It unwraps ContextWrapper layers to reach an AppCompatActivity,
 * searches that activity's fragments for a dialog fragment that shows a dialog, then picks one of
 * the two windows according to WindowAttach.
 */
package app.helpers

import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

private tailrec fun unwrapActivity(context: Context): AppCompatActivity? = when (context) {
    is AppCompatActivity -> context
    is ContextWrapper -> unwrapActivity(context.baseContext)
    else -> null
}

private fun findDialogFragment(fragmentManager: FragmentManager): DialogFragment? {
    // Checks the most recently added fragments first and descends depth first into each child
    // fragment manager. A DialogFragment whose showsDialog is false is not returned, but its
    // children are still searched.
    return fragmentManager.fragments.asReversed().firstNotNullOfOrNull { fragment ->
        (fragment as? DialogFragment)
            ?.takeIf { it.showsDialog }
            ?: findDialogFragment(fragment.childFragmentManager)
    }
}

fun Context.findWindow(
    windowAttach: WindowAttach = WindowAttach.Auto,
): Window? {
    val activity = unwrapActivity(this)
    val dialogFragment = activity?.supportFragmentManager?.let(::findDialogFragment)

    return when (windowAttach) {
        WindowAttach.Activity -> activity?.window

        WindowAttach.DialogFragment -> dialogFragment?.dialog?.window

        WindowAttach.Auto ->
            // Prefer dialog if present, activity otherwise
            if (dialogFragment != null) dialogFragment.dialog?.window else activity?.window
    }
}
