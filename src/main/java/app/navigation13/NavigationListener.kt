package app.navigation13

import app.views.debug2.DebugViewModelBase

/**
 * Where the debug profile screen's actions lead: each callback names the view model it came from.
 */
interface NavigationListener {
    fun onAttach(from: DebugViewModelBase)
    fun onDetach(from: DebugViewModelBase)
    fun onResume(from: DebugViewModelBase)
    fun onPause(from: DebugViewModelBase)
    fun onDestroy(from: DebugViewModelBase)
}
