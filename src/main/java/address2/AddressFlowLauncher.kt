/*
 * Builds an address selection screen by wiring its dependencies by hand. A contract provider reads
 * the local data source for the given contract id. A remote address source over the search API is
 * wrapped in a completion repository. A presenter joins both with the initial address, the
 * optional navigator and the tracker, and is then passed to the screen factory as its view model.
 */
package address2

import android.content.Context
import app.address.search.AddressSearchPresenter
import dalrolio.AddressSelectionScreen
import app.addressform2.AddressFormRemoteDataSource
import app.claim.navigation.ClaimFlowNavigator
import app.contract12.LocalContractProvider
import analytics.EventHandler
import api.AddressSearchApi
import data.address.AddressCompletionRepository
import app.address.form.Address as Address2
import garage2.ClaimGarageNavigationConfigurator as NavigationConfigurator
import local2.ContractLocalDataSource

object AddressFlowLauncher {
    fun createAddressScreen(
        context: Context,
        initialAddress: Address2?,
        contractId: String?,
        showChooseLaterAction: Boolean = false,
        contractLocalDataSource: ContractLocalDataSource,
        addressesApi: AddressSearchApi,
        navigation: ClaimFlowNavigator?,
        tracker: EventHandler,
        configurator: NavigationConfigurator = NavigationConfigurator(2131953151, true, true)
    ): AddressSelectionScreen {
        // contractId may be null and is passed on unchanged; the presenter receives this provider
        // under the name repository.
        val contractProvider = LocalContractProvider(contractId, contractLocalDataSource)
        val addressDataSource = AddressFormRemoteDataSource(null, addressesApi, false)
        val addressRepository = AddressCompletionRepository(
            false,
            remoteDataSource = addressDataSource,
            context = context
        )

        val presenter = AddressSearchPresenter(
            initialAddress = initialAddress,
            showChooseLaterAction = showChooseLaterAction,
            navigation = navigation,
            repository = contractProvider,
            addressRepository = addressRepository,
            tracker = tracker,
        )

        // Every call constructs a new provider, repository and presenter, so screens built by
        // separate calls share none of this state.
        return AddressSelectionScreen.create(
            viewModel = presenter,
            tracker = tracker,
            configurator = configurator
        )
    }
}
