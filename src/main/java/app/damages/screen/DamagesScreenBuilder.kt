/*
 * Builds a location-search screen for a claim. The claim storage must also be a QuoteStorage,
 * which feeds an address repository combined with reverse geocoding, while the injected API client
 * supplies the city and country search endpoints. These repositories, a country-name validator and
 * the optional navigation go into a LocationViewModel, which backs the returned LocationFragment.
 * Injection runs in the constructor, so both fields are set before buildScreen can read them.
 */
package app.damages.screen

import android.content.Context
import address.CountryNameValidator
import app.address7.AddressRepository
import app.location.LocationViewModel
import app.location.tracking.LocationEventTracker
import location2.LocationContext
import app.location5.LocationFragment
import app.location6.AddressSearchFallbackRepository
import app.location6.AddressSearchRepository
import app.location6.CompositeLocationRepository
import app.network.client.AlohomoraClientHolder
import app.search4.ExclusionSearchHandler
import app.storage.quote.QuoteStorage
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import claim2.ClaimStorage
import analytics.EventHandler
import fr.melrovik.app.App
import fr.melrovik.app.R
import javax.inject.Inject
import location.remote.CDLocationSearchRemoteDataSource as LocationSearchRemoteDataSource
import app.location3.MQLocationRemoteDataSource as ReverseGeocoder

public class DamagesScreenBuilder {

    @Inject
    public lateinit var appContext: Context

    @Inject
    public lateinit var melrovikApi: AlohomoraClientHolder

    /**
     * Fills appContext and melrovikApi from the app component; reading either lateinit field
     * before this runs would throw UninitializedPropertyAccessException.
     */
    init {
        App.component().inject(this)
    }

    public fun buildScreen(
        storage: ClaimStorage,
        navigation: ExclusionSearchHandler?,
        tracker: EventHandler?,
    ): LocationFragment {
        // A storage that is not a QuoteStorage fails with IllegalStateException; inside run, this
        // is the QuoteStorage, so AddressRepository receives it directly.
        return storage.let { it as? QuoteStorage ?: error("Attempt to cast an incompatible storage") }
            .run {
                val validator = CountryNameValidator()
                val context = LocationContext(R.string.location_problem_other_declarant_hint_title)
                val repo = CompositeLocationRepository(
                    AddressRepository(this, context),
                    ReverseGeocoder(this@DamagesScreenBuilder.appContext)
                )
                // One remote source serves both the primary and fallback search repositories.
                val remoteDatasource = LocationSearchRemoteDataSource(
                    melrovikApi.transport.citiesApi(),
                    melrovikApi.transport.countriesApi()
                )
                val addressSearchRepository = AddressSearchRepository(remoteDatasource)
                val fallback = AddressSearchFallbackRepository(remoteDatasource)
                val searchRepository = LocationViewModel(
                    navigation,
                    repo,
                    addressSearchRepository,
                    fallback,
                    validator
                )

                LocationFragment.create(
                    searchRepository,
                    tracker = tracker?.let {
                        LocationEventTracker(
                            tracker = tracker,
                            locationViewEvent = TrackerView.location,
                            locationClickEvent = ClickEvent.simpleAddressClick,
                            locationSelectedEvent = ClickEvent.exclusionAddressClick,
                        )
                    },
                    searchCountry = true
                )
            }
    }
}
