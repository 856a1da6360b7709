package app.exclusion7

import app.feature.ownership.OwnershipExclusion
import app.feature.ownership.OwnershipExclusionDialogFactory
import app.navigation7.BaseNavigationPresenter
import app.offer.listener.AmendmentEventListener
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model for the exclusion list screen
 *
 * @param exclusion the exclusion of an ownership change
 * @param navigation the navigation callback action
 */
internal class ExclusionListViewModel(
    exclusion: OwnershipExclusion,
    navigation: AmendmentEventListener,
) : BaseNavigationPresenter(navigation) {

    /** The exclusion of an ownership change */
    private val state = OwnershipExclusionDialogFactory.createExclusionDialog(exclusion)

    /**
     * The dialog state is built once from exclusion at construction and nothing here emits a new
     * value, so the content stays fixed.
     */
    private val stateFlow = MutableStateFlow(state)

    /**
     * Every call returns the same flow instance, so all collectors share one state.
     */
    override fun createState() = stateFlow

}
