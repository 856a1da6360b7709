/*
 * Builds the assistance screen by wrapping the assistance contract and navigation callbacks in a
 * GarageItemPresenter, then handing that presenter to PrisaLiaFragment.create with the tracker and
 * back-button flag.
 */
package app.assistance.ui

import prisalia.PrisaLiaFragment
import analytics.EventHandler
import app.assistance5.AssistanceCallbacks
import app.garage.item.GarageItemPresenter
import assistance5.AssistanceContract

object AssistanceScreenFactory {

    fun createAssistanceScreen(
        assistance: AssistanceContract,
        displayBackButton: Boolean,
        navigation: AssistanceCallbacks,
        tracker: EventHandler
    ): PrisaLiaFragment {
        // The presenter is created fresh on each call, so each returned fragment gets its own view
        // model.
        val presenter = GarageItemPresenter(assistance = assistance , navigation = navigation)
        return PrisaLiaFragment.create(
            viewModel = presenter,
            tracker = tracker,
            displayBackButton = displayBackButton
        )
    }
}
