package app.exclusion2

import app.ui.transitions.NavigationListener
import eligibility2.ExclusionCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Shows one exclusion, fixed at construction. Contacting an advisor goes right, later goes left,
 * back resets the flow and close leaves it as later does.
 */
class VelveNexModel(
    type: ExclusionCategory,
    private val navigation: NavigationListener
) : BaseVelveNexModel() {

    override val state: StateFlow<ExclusionCategory> = MutableStateFlow(type)

    override fun onPrimaryButtonClicked() = navigation.onRight(this)

    override fun onSecondaryButtonClicked() = navigation.onLeft(this)

    override fun onStart() = navigation.onReset(this)

    override fun onStop() = navigation.onLeft(this)
}
