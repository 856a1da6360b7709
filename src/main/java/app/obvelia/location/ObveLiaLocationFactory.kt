/*
 * Assembles the location fragment by wiring an address search API into a remote data source and a
 * completion repository, then building a view model that validates fields under French rules. The
 * raw event handler goes to the view model directly and is also wrapped in a location event
 * tracker for the fragment. The given storage must be a LocationStorage, or construction stops at
 * once.
 */
package app.obvelia.location

import android.content.Context
import analytics.EventHandler
import api.AddressSearchApi
import app.addressform2.AddressFormRemoteDataSource
import app.address.form.AddressFormContext
import app.address.form.AddressFormMapper
import app.address.validation.FieldValidator
import app.location.tracking.LocationEventTracker
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import data.address.AddressCompletionRepository
import quote.status.Storage
import region.Country

object ObveLiaLocationFactory {

    fun createScreen(
        context: Context,
        addressesApi: AddressSearchApi,
        storage: Storage,
        navigation: HQLocationNavigation?,
        tracker: EventHandler
    ): HQLocationFragment {
        // A storage that is not a LocationStorage throws an IllegalStateException before any other
        // object is built.
        val customScreenFactory = storage as? LocationStorage
            ?: error("Attempt to cast an incompatible storage")

        val dataSource = AddressFormRemoteDataSource(null, addressesApi)

        val repository =
            AddressCompletionRepository(remoteDataSource = dataSource, context = context)

        // The tracker is set up with fixed location view and click events, so the fragment's
        // tracking calls need no event arguments.
        val eventTracker = LocationEventTracker(
            tracker = tracker,
            locationViewEvent = TrackerView.FACTORY.locationView(),
            locationClickEvent = ClickEvent.EVENTS.locationClick()
        )

        val contextPostalCode = AddressFormContext(null)
        val viewModel = HQLocationViewModel(
            addressFormContext = contextPostalCode,
            addressFormRepository = repository,
            addressMapper = AddressFormMapper(FieldValidator(Country.France)),
            storage = customScreenFactory,
            navigation = navigation,
            tracker = tracker
        )

        return HQLocationFragment.create(viewModel, eventTracker)
    }
}
