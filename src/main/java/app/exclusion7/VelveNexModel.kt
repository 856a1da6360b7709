package app.exclusion7

import app.navigation7.BaseNavigationPresenter
import app.offer.listener.AmendmentEventListener
import housing.quote.ExclusionReason
import kotlinx.coroutines.flow.MutableStateFlow
import transfer.exclusion.ExclusionMessageMapper

/**
 * View model for the exclusion list screen
 *
 * @param exclusion the exclusion of a suspended renewal
 * @param navigation the navigation callback action
 */
internal class VelveNexModel(
    val exclusion: ExclusionReason.Suspended,
    navigation: AmendmentEventListener
) : BaseNavigationPresenter(navigation) {

    /** The renewal suspension exclusion information */
    private val state = ExclusionMessageMapper.buildExclusionInfo(exclusion)

    /**
     * The state is built once from exclusion at construction and nothing here emits a new value,
     * so the screen content stays fixed.
     */
    private val stateFlow = MutableStateFlow(state)

    /**
     * Every call returns the same flow instance rather than a new one.
     */
    override fun createState() = stateFlow

}
