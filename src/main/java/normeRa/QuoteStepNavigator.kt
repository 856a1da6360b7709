/*
 * Builds the screen for each of four form steps (license plate, residence, parking, mileage). For
 * each one it reads that step's saved state and the shared subscription storage from the
 * repository, then hands them to a dedicated factory. Every factory receives this navigator as its
 * navigation. Any other step falls through to the parent StepController, and clearing reports a
 * car product choice through the parent's notifier.
 */
package normeRa

import android.content.Context
import androidx.fragment.app.Fragment
import analytics.EventHandler
import api.AddressSearchApi
import form.InsuranceFormField
import app.insurance.factory.InsuranceViewModelFactory
import app.licenseplate.PlateValidator
import licenseplate2.LicensePlateAccess
import app.mileage3.MileageFragmentProvider
import app.parking.factory.ParkingPresenterFactory
import app.quote4.QuoteDao
import assistance.factory2.ComponentFactory
import app.deeplink.InsuranceProduct
import insurance8.InsuranceType
import app.items.ItemListener
import quote.flow2.StepController
import region.Country
import steps.navigation.StepNavigator
import subscription.repository.SubscriptionRepository

/**
 * Only quoteDao, addressesApi, leoRegion and context are kept as properties here. The repository
 * and tracker used inside createStepFragment must therefore be members inherited from
 * StepController, since plain constructor parameters are not visible in methods.
 */
class QuoteStepNavigator(
    private val quoteDao: QuoteDao,
    workflow: InsuranceType,
    repository: SubscriptionRepository,
    stack: StepNavigator,
    private val addressesApi: AddressSearchApi,
    private val leoRegion: Country,
    listener: StepController.StepListener?,
    tracker: EventHandler,
    private val context: Context,
    monitor: ItemListener,
) : StepController(
    quoteDao,
    workflow,
    repository,
    stack, listener,
    tracker, monitor, context, leoRegion
) {

    override fun createStepFragment(step: InsuranceFormField?): Fragment {
        // A null step fails at once with IllegalStateException before any branch runs. This means
        // the when, and the super call in its else branch, only ever see a non-null step.
        check(step != null) { "Need to pass a step" }
        return when (step) {
            InsuranceFormField.LicensePlate -> {
                // The license plate state must be a LicensePlateAccess. Any other storage type
                // makes the safe cast yield null, and the elvis operator then throws
                // IllegalStateException instead of building the screen.
                val state = repository.getStepState(InsuranceFormField.LicensePlate)
                val session = repository.storage
                // This navigator is passed as the navigation, as in every branch below.
                val fragment = InsuranceViewModelFactory.createViewModel(
                    vehicleType = PlateValidator.VehicleType.Car,
                    navigation = this,
                    subscriptionStorage = session,
                    storage = state as? LicensePlateAccess
                        ?: throw IllegalStateException("Attempt to cast an incompatible storage"),
                    quoteDao = quoteDao,
                    tracker = tracker,
                )
                fragment
            }
            InsuranceFormField.Residence -> {
                val state = repository.getStepState(InsuranceFormField.Residence)
                // The residence screen receives the parking step's state as well as its own, so it
                // can read or write both storages.
                val parking = repository.getStepState(InsuranceFormField.Parking)
                val session = repository.storage
                val fragment = ComponentFactory.create(
                    context = context,
                    residenceStorage = state,
                    parkingStorage = parking,
                    subscriptionStorage = session,
                    addressesApi = addressesApi,
                    leoRegion = leoRegion,
                    tracker = tracker,
                    navigation = this,
                )
                fragment
            }
            InsuranceFormField.Parking -> {
                val state = repository.getStepState(InsuranceFormField.Parking)
                val session = repository.storage
                val fragment = ParkingPresenterFactory.createPresenter(
                    parkingStorage = state,
                    subscriptionStorage = session,
                    navigation = this,
                    tracker = tracker,
                )
                fragment
            }
            // Unlike the other branches, the subscription storage is read inline here rather than
            // through a local.
            InsuranceFormField.Mileage -> {
                val state = repository.getStepState(InsuranceFormField.Mileage)
                val fragment = MileageFragmentProvider.createFragment(
                    storage = state,
                    subscriptionStorage = repository.storage,
                    tracker = tracker,
                    navigation = this,
                )
                fragment
            }
            else -> {
                // Steps without a dedicated branch are built by the parent's implementation, which
                // decides what to do with them.
                super.createStepFragment(step)
            }
        }
    }

    override fun onClear() {
        // Clearing reports a new InsuranceProduct.Car instance each time.
        notifyProductChosen(InsuranceProduct.Car())
    }
}
