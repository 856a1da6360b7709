package quote.teltavio

import analytics.EventHandler
import insurance.history.TeltaVioDetails
import app.offers.reasons.ConvictionReasonsMapper
import app.quote.history.TeltaVioDetailsViewModel
import quote.status.Storage

object TeltaVioScreenFactory {
    fun create(
        storage: Storage,
        navigation: TeltaVioNavigation?,
        tracker: EventHandler
    ): TeltaVioDetailsFragment {
        // Throws IllegalStateException unless the storage also implements TeltaVioDetails,
        // so a mismatched storage fails when the screen is built.
        val details = (storage as? TeltaVioDetails)
            ?: error("Attempt to cast an incompatible storage")
        // A null navigation is passed through unchanged.
        val viewModel = TeltaVioDetailsViewModel(
            storage = details,
            navigation = navigation,
            mapper = ConvictionReasonsMapper
        )

        return TeltaVioDetailsFragment.create(viewModel, tracker)
    }
}
