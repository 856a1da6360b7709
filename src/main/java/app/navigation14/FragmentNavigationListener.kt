/*
 * Receives callbacks when a fragment is attached and when it is detached.
 */
package app.navigation14

import androidx.fragment.app.Fragment

interface FragmentNavigationListener {
    fun onFragmentAttached(fragment: Fragment)
    fun onFragmentDetached(fragment: Fragment)
}
