/*
 * Builds a new set of parts on each call, in one order: a remote source over the simulations API,
 * then a step repository over that source and a market option made from the device's eligibility
 * status, then the view model, and finally the fragment that holds it. Nothing is kept between
 * calls. The one tracker goes to the remote source, the view model and the fragment.
 */
package offerdialog

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.device2.TelreRixRepository
import app.navigation.steps.PathNavigator
import app.network.client.AlohomoraClientHolder
import app.offer.ui.QuitPrompt
import app.offer.ui.SmartphoneQuoteFragment
import app.quote.eligibility.CarMarketOption
import app.quote.smartphone.SmartphoneQuoteRemoteDataSource
import app.quote.smartphone.SmartphoneStepRepository
import app.quote.viewmodel.SmartphoneQuoteListener
import app.quote.viewmodel.SmartphoneQuoteViewModel
import app.repository.UserRepository
import searchmethod.MobileSearchMethodProvider

/**
 * Builds the smartphone quote sheet: its steps come from the device's search methods, its answers
 * go to a smartphone step repository over the simulations API, and the listener hears the result.
 */
object OfferDialogFactory {
    fun create(
        dialog: QuitPrompt,
        listener: SmartphoneQuoteListener,
        tracker: EventHandler,
        melrovikApi: AlohomoraClientHolder,
        context: Context,
        mobileHelper: TelreRixRepository,
        profileRepository: UserRepository,
    ): Fragment {
        val remote = SmartphoneQuoteRemoteDataSource(melrovikApi.transport.simulationsApi(), profileRepository, tracker)
        // The option's names are refreshed with the given context before the repository receives
        // the option, so the repository never holds an option that skipped this step.
        val repository = SmartphoneStepRepository(CarMarketOption(mobileHelper.eligibilityStatus).apply { refreshNames(context) }, remote)
        val viewModel = SmartphoneQuoteViewModel(
            repository = repository,
            stack = PathNavigator(MobileSearchMethodProvider(mobileHelper)),
            tracker = tracker,
            listener = listener,
        )
        // The quit prompt goes to the fragment together with the view model; the view model never
        // sees it.
        return SmartphoneQuoteFragment.create(viewModel, dialog, tracker)
    }
}
