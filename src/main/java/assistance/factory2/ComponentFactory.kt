/*
 * Builds a ResidenceFragment and its ResidenceViewModel from general storage types. Each storage
 * is cast to the concrete type it needs, and error throws IllegalStateException when the type does
 * not match. The declaration's parking address supplies the city and zip code for the view-state
 * mapper, and the city for remote address completion. Local addresses come from a CalnoViaImpl
 * that combines the residence and parking stores. Suggestions come from the search API through the
 * completion repository.
 */
package assistance.factory2

import address.store.AddressStoreImpl
import address7.AddressHolder
import address7.AddressSource
import analytics.EventHandler
import android.content.Context
import api.AddressSearchApi
import app.address.form.AddressFormContext
import app.address.form.AddressFormMapper
import app.address.repository.LocalAddressRepository
import app.address.validation.FieldValidator
import app.address4.CalnoViaImpl
import app.addressform2.AddressFormRemoteDataSource
import app.residence2.ContractAddressContext
import app.residence2.ResidenceStateMapper
import app.residence3.ResidenceViewModel
import app.screens.address.ResidenceFragment
import app.storage2.SessionState
import quote.status.Storage
import app.tracking2.ClickEvent
import data.address.AddressCompletionRepository
import quote.flow2.FlowController
import region.Country
import subscription3.SubscriptionState
import subscription5.SubscriptionQuoteState

internal object ComponentFactory {
  fun create(
    context: Context,
    residenceStorage: Storage,
    parkingStorage: Storage,
    subscriptionStorage: SessionState,
    navigation: FlowController?,
    addressesApi: AddressSearchApi,
    leoRegion: Country,
    tracker: EventHandler,
  ): ResidenceFragment {
    // The residence storage must be an AddressHolder and the parking storage an AddressStoreImpl.
    val residenceStore = (residenceStorage as? AddressHolder) ?: error("Attempt to cast an incompatible storage")
    val parkingStore = (parkingStorage as? AddressStoreImpl) ?: error("Attempt to cast an incompatible storage")
    // Only the two subscription state types are accepted, and each reads the parking address from
    // a different product path. Any other SessionState throws.
    val declarationAddress = when (subscriptionStorage) {
      is SubscriptionState -> subscriptionStorage.getAutoProduct().declaration.location.parkingAddress
      is SubscriptionQuoteState -> subscriptionStorage.garneMex.declaration.location.parkingAddress
      else -> error("Attempt to cast an incompatible storage")
    }
    // A null city or zip code becomes an empty string here, while the completion data source below
    // receives the city unchanged, possibly null.
    val contractContext = ContractAddressContext(city = declarationAddress.city.orEmpty(), zipCode = declarationAddress.zipCode.orEmpty())
    // The cast to AddressSource is a hard cast. It throws ClassCastException if the holder does
    // not also implement AddressSource.
    val calnoVia = CalnoViaImpl(storage = residenceStore as AddressSource, parkingStorage = parkingStore)
    val addressRepository = LocalAddressRepository(localDataSource = calnoVia)
    val addressCompletionRepository = AddressCompletionRepository(
      remoteDataSource = AddressFormRemoteDataSource(
        cityContext = declarationAddress.city,
        api = addressesApi,
      ),
      context = context,
    )
    // The address validator is tied to leoRegion, and residence address clicks are tracked through
    // the form context.
    val viewModel = ResidenceViewModel(
      addressFormContext = AddressFormContext(choiceTrackerClick = ClickEvent.residenceAddressClick()),
      addressFormRepository = addressCompletionRepository,
      addressMapper = AddressFormMapper(addressValidator = FieldValidator(region = leoRegion)),
      repository = addressRepository,
      navigation = navigation,
      residenceViewStateMapper = ResidenceStateMapper(contractAddressContext = contractContext),
      tracker = tracker,
    )
    return ResidenceFragment.create(viewModel = viewModel, tracker = tracker)
  }
}
