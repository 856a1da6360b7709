package app.exclusion2

import androidx.fragment.app.Fragment
import app.common.viewmodel.LifecycleAwareBase
import eligibility2.ExclusionCategory
import kotlinx.coroutines.flow.StateFlow

/**
 * The view model of an exclusion screen (AdvisorNeededExclusionFragment): the exclusion it shows,
 * its primary and secondary buttons, and the back and close of its navigation bar. Each kind tells
 * its own navigation listener which one was used, passing itself.
 */
abstract class BaseVelveNexModel : LifecycleAwareBase() {

    abstract val state: StateFlow<ExclusionCategory>

    /** Follows the lifecycle of the fragment that shows it. */
    fun attachFragment(fragment: Fragment) = attachLifecycleOwner(fragment)

    abstract fun onPrimaryButtonClicked()

    abstract fun onSecondaryButtonClicked()

    /** Back on the navigation bar. */
    abstract fun onStart()

    /** Close on the navigation bar. */
    abstract fun onStop()
}
