/*
 * Builds the address step fragment for an insurance workflow and turns a declaration address into
 * the storage that step reads. createFragment first requires a CalnoVia storage. Housing workflows
 * then get a billing-address view model backed by address completion. Every other workflow gets an
 * address view model backed by a stored-address repository and a cities lookup. The injected
 * client holder supplies the network APIs for both branches, so it must be filled before
 * createFragment runs.
 */
package app.declaration.step

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.address.StoredAddressRepository
import app.address.SAddressRemoteDataSource as AddressRemoteDataSource
import app.address.form.AddressFormContext
import app.address.form.AddressFormMapper
import app.address.match.AddressMatcher
import app.address.ui.AddressFragment
import app.address.validation.FieldValidator
import app.address2.SAddressViewModel as AddressViewModel
import app.address6.BillingAddressFragment
import app.address6.BillingAddressViewModel
import app.addressform2.AddressFormRemoteDataSource
import calnovia.CalnoVia
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposeBag
import app.address.Address2 as FormAddress
import app.location4.SubscriptionDeclarationAddress as DeclarationAddress
import app.network.client.AlohomoraClientHolder
import app.search5.SearchViewCallbacks
import quote.status.Storage
import subscription.moto.repository.SubscriptionMotoRepository
import data.address.AddressCompletionRepository
import fr.melrovik.app.App
import insurance8.InsuranceType
import javax.inject.Inject
import region.Country

/**
 * Field injection runs in init, so melrovikApi is populated before createFragment can be called.
 */
class DeclarationStepFactory {
    init {
        App.component().inject(this)
    }

    /**
     * Its transport supplies the address-search API for the housing branch and the cities API for
     * the other branch.
     */
    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    fun createFragment(
        context: Context,
        navigation: SearchViewCallbacks,
        storage: Storage,
        workflow: InsuranceType,
        tracker: EventHandler
    ): Fragment {
        // Only CalnoVia is accepted; any other Storage fails fast with IllegalStateException
        // before any view model is built.
        val baseStorage = storage as? CalnoVia ?: throw IllegalStateException(
            "Attempt to cast an incompatible storage"
        )
        // One matcher is built per call and handed to whichever view model the chosen branch
        // creates.
        val matcher = AddressMatcher()
        return when(workflow) {
            // Both housing workflows share this branch, and isPno below tells them apart: it is
            // true only for HousingNonOccupyingOwner.
            InsuranceType.HousingNormal,
            InsuranceType.HousingNonOccupyingOwner -> {
                val remoteDataSource = AddressFormRemoteDataSource(null, api = melrovikApi.transport.addressSearchApi())
                val mostRecentAddressRepository = AddressCompletionRepository(
                    remoteDataSource = remoteDataSource, context = context)
                val fragmentFactory = BillingAddressFragment
                val viewModel = BillingAddressViewModel(
                    navigation = navigation,
                    addressFormContext = AddressFormContext(null),
                    addressFormRepository = mostRecentAddressRepository,
                    addressMapper = AddressFormMapper(FieldValidator(Country.France)),
                    storage = baseStorage,
                    validator = matcher,
                    isPno = workflow == InsuranceType.HousingNonOccupyingOwner,
                    tracker = tracker
                )
                fragmentFactory.create(viewModel, tracker)
            }
            else -> {
                // Mobile, Moto and Car workflows all reach this branch, but for CarNormal or
                // CarLeasing styleFor throws IllegalStateException, so only Mobile and Moto
                // produce a fragment here.
                val workflowStyle = WorkflowStyles.styleFor(workflow)
                val repository = StoredAddressRepository(baseStorage, workflowStyle)
                // The same bag instance goes to the repository and to the fragment factory, so
                // both share one set of disposables.
                val disposeBag = DisposeBag()
                val addressRepository = SubscriptionMotoRepository(
                    local = repository,
                    remote = AddressRemoteDataSource(melrovikApi.transport.citiesApi()),
                    disposeBag = disposeBag
                )
                val viewModel = AddressViewModel(
                    navigation = navigation,
                    repository = addressRepository,
                    validator = matcher
                )
                // This branch returns directly, whereas the housing branch yields its fragment as
                // the value of the when.
                return AddressFragment.Factory.newInstance(viewModel, tracker, disposeBag)
            }
        }
    }

    companion object StorageFactory {
        /**
         * A null address still yields storage, with city, zip code and street all null; the
         * second FormAddress uses its default arguments. The declaration's additional is its
         * address line (number and street, as DeclarationMapper fills it), the street here.
         */
        fun createStorage(address: DeclarationAddress?): CalnoVia {
            val userAddress = FormAddress(
                city = address?.city,
                postalCode = address?.zipCode,
                street = address?.additional
            )
            val fromAddress = FormAddress()
            return CalnoVia(userAddress, fromAddress)
        }
    }
}
