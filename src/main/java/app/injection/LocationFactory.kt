/*
 * Builds a LocationFragment together with its view model and an optional event tracker.
 * Construction injects the API client holder and the application context, which createFragment
 * then reads. createFragment accepts only a QuoteStorage. It wires an address repository and a
 * geocoder-backed source into one composite repository, and builds a single town data source that
 * both the city search and the fallback repositories use. The fragment then receives the view
 * model and whatever tracker was built.
 */
package app.injection

import address.CompleteAddressValidator
import analytics.EventHandler
import android.content.Context
import app.address7.AddressRepository
import app.location.LocationViewModel
import app.location.tracking.LocationEventTracker
import app.location3.MQLocationRemoteDataSource as GeocoderLocationDataSource
import app.location3.MQLocationSearchRemoteDataSource as TownRemoteDataSource
import app.location5.LocationFragment
import app.location6.AddressSearchFallbackRepository
import app.location6.AddressSearchRepository
import app.location6.CompositeLocationRepository
import app.network.client.AlohomoraClientHolder
import app.search4.ExclusionSearchHandler
import app.storage.quote.QuoteStorage
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import fr.melrovik.app.App
import fr.melrovik.app.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location2.LocationContext
import quote.status.Storage

class LocationFactory {
    @Inject lateinit var melrovikApi: AlohomoraClientHolder
    @Inject lateinit var appContext: Context

    init {
        // Must run before melrovikApi or appContext is read; the lateinit fields would otherwise
        // throw on first access.
        App.instance.inject(this)
    }

    /**
     * Suspends while the view model is built off the caller's thread. It throws before any
     * repository is created if storage is not a QuoteStorage, and the exception reaches the caller
     * of this suspend function.
     */
    suspend fun createFragment(
        storage: Storage,
        navigation: ExclusionSearchHandler?,
        tracker: EventHandler?
    ): LocationFragment {
        val viewModel = if (storage is QuoteStorage) {
            // The whole repository and data source graph is constructed on Dispatchers.IO, so any
            // work these constructors do stays off the calling thread; the block's last expression
            // becomes viewModel.
            withContext(Dispatchers.IO) {

                val completeAddressValidator = CompleteAddressValidator()
                // The context carries a string resource id for the country title rather than
                // resolved text.
                val context = LocationContext(R.string.location_dialog_countryTitle)
                val addressRepository = AddressRepository(storage, context)
                val localAddressDataSource = GeocoderLocationDataSource(appContext)
                val compositeLocationAddressRepository = CompositeLocationRepository(
                    addressRepository,
                    localAddressDataSource
                )
                // One instance is built from the town search and countries APIs and handed to both
                // repositories below, so they query through the same data source.
                val townRemoteDataSource = TownRemoteDataSource(
                    melrovikApi.transport.townSearchApi(),
                    melrovikApi.transport.countriesApi()
                )
                val fallbackCountryRepository = AddressSearchFallbackRepository(
                    townRemoteDataSource
                )
                val cityRepository = AddressSearchRepository(townRemoteDataSource)

                LocationViewModel(
                    navigation,
                    compositeLocationAddressRepository,
                    cityRepository,
                    fallbackCountryRepository,
                    completeAddressValidator
                )
            }
        } else {
            // Any other Storage type ends here; no view model or fragment is produced.
            throw IllegalStateException("Attempt to cast an incompatible storage")
        }

        // With a null tracker, eventTracker stays null and the fragment is created without
        // tracking.
        val eventTracker = tracker?.let { LocationEventTracker(
            it,
            TrackerView.FACTORY.garneMexLocation(),
            ClickEvent.EVENT_020
        ) }

        return LocationFragment.create(viewModel, eventTracker)
    }
}
