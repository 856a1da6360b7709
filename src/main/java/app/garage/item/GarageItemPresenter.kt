/*
 * Forwards the garage item screen's actions to optional navigation callbacks and passes itself
 * along with each one. If navigation is null, every action does nothing. The state is loaded from
 * PrisaLiaProvider once, when the presenter is built.
 */
package app.garage.item

import app.assistance.reason.PrisaLiaItemViewData
import app.assistance.reason.PrisaLiaProvider
import app.assistance.reason.PrisaLiaViewData
import app.assistance5.AssistanceCallbacks
import assistance5.AssistanceContract

class GarageItemPresenter(
    private val assistance: AssistanceContract,
    private val navigation: AssistanceCallbacks?,
) : GarageItemView {

    override val state: PrisaLiaViewData =
        PrisaLiaProvider.getAssistanceReasons()

    override fun onBackPressed() {
        navigation?.onRequestCancelled(this)
    }

    /**
     * A breakdown item opens the assistance, and any other item closes it.
     */
    override fun onItemSelected(item: PrisaLiaItemViewData) {
        if(item.isBreakdown)
            navigation?.onAssistanceOpened(assistance, this)
        else
            navigation?.onAssistanceClosed(assistance, this)
    }

    override fun onMapClick() {
        navigation?.onRequestCompleted(this)
    }
}
