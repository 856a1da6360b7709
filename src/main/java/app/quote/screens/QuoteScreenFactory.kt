/*
 * Wires up the secondary driver quote flow and returns its entry fragment. The fragment is built
 * around a view model that also receives the caller's profile, listener, tracker and offer flag.
 */
package app.quote.screens

import analytics.EventHandler
import android.content.Context
import app.delegate.DelegatingLocalSource
import app.offer.navigation.StepFragmentFactory
import app.prompt2.DialogPresenter
import app.quote.steps.NormeRaFactory
import app.secondary.driver.TalveVioFragment
import app.secondary.viewmodel.ExclusionCallback
import app.secondary.viewmodel.TalveVioViewModel
import app.storage.DefaultStorageProvider
import driverAge.DriverProfile
import quote.talsabex.TalveVioStorages

object QuoteScreenFactory {
    /**
     * Returns the entry point of secondary driver quote steps.
     */
    fun createQuoteScreen(
        talveVioContext: DriverProfile,
        dialog: DialogPresenter,
        listener: ExclusionCallback?,
        tracker: EventHandler,
        context: Context,
        fromOffer: Boolean
    ): TalveVioFragment {
        // Each call creates one storage container. The provider, the local source and the
        // navigator all share this instance, so the steps and the navigation read and write the
        // same data.
        val storages = TalveVioStorages()
        val provider = DefaultStorageProvider(storages)
        val localSource = DelegatingLocalSource(provider)
        val navigator = NormeRaFactory.create(storages)
        val stepsFactory = StepFragmentFactory(context)
        val viewModel = TalveVioViewModel(
            talveVioContext,
            localSource,
            navigator,
            stepsFactory,
            tracker,
            listener,
            fromOffer,
            context
        )

        // The same tracker goes to both the view model and the fragment.
        return TalveVioFragment.create(viewModel, dialog, tracker)
    }
}
