/*
 * Builds the screen for one good. It wires a CareMitaToViewModel with the context, the repository
 * and the navigation listener, then wraps it in a BeldaTiaReminderFragment along with the tracker.
 */
package app.goods

import android.content.Context
import analytics.EventHandler
import app.beldatia.CareMitaToViewModel
import app.inspection.reminder.BeldaTiaReminderFragment
import app.repository.RallaRexRepository
import navigation.events.NavigationEventListener

object GoodsFlowFactory {

    fun createGoodsFlow(
        goodId: String,
        rallaRexRepository: RallaRexRepository,
        context: Context,
        tracker: EventHandler,
        navigation: NavigationEventListener,
    ): BeldaTiaReminderFragment {
        val viewModel =
            CareMitaToViewModel(
                context = context,
                goodId = goodId,
                rallaRexRepository = rallaRexRepository,
                navigation = navigation,
            )
        // The same navigation listener is passed to both the view model and the fragment.
        return BeldaTiaReminderFragment.newInstance(
            viewModel,
            tracker,
            navigation,
        )
    }
}
