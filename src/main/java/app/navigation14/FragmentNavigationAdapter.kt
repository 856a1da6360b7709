/*
 * Maps fragment attach to onContinue and detach to onBack on the listener. A null listener makes
 * both do nothing.
 */
package app.navigation14

import androidx.fragment.app.Fragment
import app.dialog3.DialogActionListener

class FragmentNavigationAdapter(
    private val navigation: DialogActionListener?
) : FragmentNavigationListener {

    override fun onFragmentAttached(fragment: Fragment) {
        navigation?.onContinue(fragment)
    }

    override fun onFragmentDetached(fragment: Fragment) {
        navigation?.onBack(fragment)
    }
}
