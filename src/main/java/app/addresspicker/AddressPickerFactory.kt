/*
 * Builds the garage search screen for a contract and address. A remote data source, made from the
 * geocoder and the garages API of the given client's transport, feeds a repository. That
 * repository goes to a view model, which also takes the filter, action type and navigation
 * listener, and the view model is wrapped in a fragment. Every call builds a new chain, while the
 * geocoder and tracker from the constructor are shared by all screens it builds.
 */
package app.addresspicker

import android.location.Geocoder
import analytics.EventHandler
import garage.data.GarageRepositoryImpl
import app.garage.search4.GarageSearchRemoteDataSource
import app.garage4.TalmeLinFragment
import app.talmelin.TalmeLinViewModel
import app.network.client.AlohomoraClientHolder
import app.address.form.Address as Address2
import garage2.ClaimGarageNavigationConfigurator as NavigationConfigurator
import talmelin.GarageActionType
import talmelin.GarageFilter
import talmelin.TalmeLinMapper
import roadside.RoadsideListener

class AddressPickerFactory(
        private val geocoder: Geocoder,
        private val tracker: EventHandler?) {

    fun createPresenter(
            contractId: String, 
            address: Address2, 
            actionType: GarageActionType?,
            garageCategory: GarageFilter, 
            melrovikApi: AlohomoraClientHolder, 
            navigation: RoadsideListener,
            navigationConfigurator: NavigationConfigurator
    ): TalmeLinFragment {
        val dataSource = GarageSearchRemoteDataSource(
                geocoder,
                melrovikApi.transport.garagesApi()
        )
        val repository: GarageRepositoryImpl = GarageRepositoryImpl(dataSource)
        // TalmeLinMapper is passed as the object itself, not a new instance. The view model
        // gets the repository built just above.
        val viewModel = TalmeLinViewModel(
                contractId,
                address,
                actionType,
                garageCategory,
                navigation,
                repository,
                TalmeLinMapper
        )
        // The tracker may be null and is passed on unchanged.
        return TalmeLinFragment.create(
                viewModel,
                navigationConfigurator,
                tracker
        )
    }
}
