/*
 * Keeps FragmentStackManager failures from propagating: getFragmentStack returns an empty Stack on
 * null or exception, and setOptionsAt ignores any exception from showFragment.
 */
package app.fragment.nav

import androidx.fragment.app.Fragment
import fragmentstack.FragmentStackManager
import fragmentstack.NavigationOptions
import java.util.Stack

fun FragmentStackManager.getFragmentStack(): Stack<Fragment> {
    return try {
        getStack() ?: Stack()
    } catch (e: Exception) {
        Stack()
    }
}

fun FragmentStackManager.setOptionsAt(index: Int, optionsTransition: NavigationOptions?) {
    try {
        showFragment(index, optionsTransition)
    } catch (e: Exception) {
    }
}
