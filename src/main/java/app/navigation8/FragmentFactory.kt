/*
 * Builds a PrilaTiaHelpFragment by wrapping the navigation callbacks in a ViewActionsImpl and
 * passing it on with the tracker, which may be null.
 */
package app.navigation8

import analytics.EventHandler
import androidx.fragment.app.Fragment
import app.prilatia.help.PrilaTiaHelpFragment
import app.navigation9.ViewActionsImpl
import navigation.callbacks.NavigationCallbacks

object FragmentFactory {
    fun createFragment(navigation: NavigationCallbacks, tracker: EventHandler?): Fragment {
        val actions = ViewActionsImpl(navigation)
        return PrilaTiaHelpFragment.newInstance(actions, tracker)
    }
}
