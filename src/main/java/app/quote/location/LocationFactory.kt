/*
 * Builds the location fragment for a quote. It wires a LocationViewModel from an address
 * validator, a repository that combines the stored quote address with a remote source, and search
 * and fallback search repositories over the town and country search APIs. Dependencies are
 * injected when the factory is constructed. The view model and its parts are built on the IO
 * dispatcher, and the fragment and its optional event tracker on the main dispatcher.
 */
package app.quote.location

import android.content.Context
import address.CompleteAddressValidator
import app.address7.AddressRepository
import analytics.EventHandler
import app.location.LocationViewModel
import app.location5.LocationFragment
import app.location6.AddressSearchFallbackRepository
import app.location6.AddressSearchRepository
import app.location6.CompositeLocationRepository
import app.location.tracking.LocationEventTracker
import app.network.client.AlohomoraClientHolder
import app.search4.ExclusionSearchHandler
import app.storage.quote.QuoteStorage
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import renrilix.location.CQLocationRemoteDataSource as RenriLixLocationRemoteDataSource
import renrilix.location.CQLocationSearchRemoteDataSource as RenriLixLocationSearchRemoteDataSource
import fr.melrovik.app.App
import fr.melrovik.app.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location2.LocationContext
import quote.status.Storage

class LocationFactory {
  @Inject
  lateinit var appContext: Context

  @Inject
  lateinit var melrovikApi: AlohomoraClientHolder

  /**
   * Injection runs at construction, so appContext and melrovikApi are filled before createFragment
   * can read them.
   */
  init {
    App.instance.inject(this)
  }

  suspend fun createFragment(
    storage: Storage,
    navigation: ExclusionSearchHandler?,
    tracker: EventHandler?
  ): LocationFragment {
    // Any other Storage type throws IllegalStateException. After this check, storage is smart-cast
    // to QuoteStorage for the AddressRepository below.
    if (storage !is QuoteStorage) {
      error("Attempt to cast an incompatible storage")
    }
    return withContext(Dispatchers.IO) {
      val validator = CompleteAddressValidator()
      val context = LocationContext(R.string.car_quote_location_support_title)
      val repository = CompositeLocationRepository(
        local = AddressRepository(storage, context),
        remote = RenriLixLocationRemoteDataSource(appContext)
      )
      // The regular and fallback search repositories share this one search source.
      val searchSource = RenriLixLocationSearchRemoteDataSource(melrovikApi.transport.townSearchApi(), melrovikApi.transport.countriesApi())
      val fallbackRepository = AddressSearchFallbackRepository(searchSource)
      val searchRepository = AddressSearchRepository(searchSource)
      val viewModel = LocationViewModel(
        navigation,
        repository,
        searchRepository,
        fallbackRepository,
        validator
      )
      // The fragment is created on the main thread, and it becomes the result of both withContext
      // blocks and so the return value.
      withContext(Dispatchers.Main) {
        // With a null tracker no event tracker is made, and null is passed to the fragment.
        val eventTracker = tracker?.let { LocationEventTracker(it, TrackerView.FACTORY.renriLixLocationView(), ClickEvent.EVENT_020) }
        LocationFragment.create(viewModel, eventTracker)
      }
    }
  }
}
