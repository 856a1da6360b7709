/*
 * Builds the insurer information fragment for the subscription flow by wiring a remote insurer
 * source into a search repository and a view model. Its dependencies come from the app component's
 * injection at construction. The storage passed in must also be insurance contract info.
 */
package norlavel

import android.content.Context
import app.contract14.SPelsaTixInsurerInformationFragment
import app.pelsatix.PelsaTixSkipDialogHandler
import app.insurer2.RemoteInsurerDataSource
import feature.dismiss.SheetDismissListener as NavigationHandling
import app.network.client.AlohomoraClientHolder
import quote.status.Storage
import app.subscription.search.InsurerInformationSearchRepository
import insurer.SPelsaTixInsurerInformationViewModel as PelsaTixInsurerInformationViewModel
import analytics.EventHandler
import fr.melrovik.app.App
import insurance.contract.InsuranceContractInfo
import javax.inject.Inject

class SubscriptionScreenFactory {

    /**
     * Injection runs at construction, so the lateinit fields are set before createScreen reads
     * them.
     */
    init {
        App.component().inject(this)
    }

    @Inject lateinit var melrovikApi: AlohomoraClientHolder
    @Inject lateinit var appContext: Context
    @Inject lateinit var sPelsaTixInsurerInformationDialog: PelsaTixSkipDialogHandler

    fun createScreen(
        navigation: NavigationHandling,
        storage: Storage,
        tracker: EventHandler,
    ): SPelsaTixInsurerInformationFragment {

        // The screen only works with a storage that carries the insurance contract info
        val insuranceContractInfo = storage as? InsuranceContractInfo
            ?: error("Attempt to cast an incompatible storage")

        // Each call creates a new data source, repository and view model; the factory caches none
        // of them.
        val insuranceDataSource = RemoteInsurerDataSource(
            melrovikApi.transport.insurersApi(),
        )

        val insurerInformationSearchRepository = InsurerInformationSearchRepository(
            insuranceDataSource,
            appContext,
        )

        val viewModel = PelsaTixInsurerInformationViewModel(
            navigation,
            insurerInformationSearchRepository,
            insuranceContractInfo,
        )

        // The injected skip dialog handler and the caller's tracker go to the fragment alongside
        // the view model.
        return SPelsaTixInsurerInformationFragment.newInstance(
            viewModel,
            sPelsaTixInsurerInformationDialog,
            tracker,
        )
    }

}
