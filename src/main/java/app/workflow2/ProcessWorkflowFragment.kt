/*
 * Specializes the generic step controller for a Moto flow by building custom screens for three
 * steps and sending every other step to the parent. Each custom step reads its saved state from
 * the repository, then passes it to a factory together with the shared subscription storage, this
 * controller as navigation, and the tracker. Clearing the flow reports a new Moto product as the
 * chosen one.
 */
package app.workflow2

import android.content.Context
import androidx.fragment.app.Fragment
import api.AddressSearchApi
import analytics.EventHandler
import app.insurance.factory.InsuranceViewModelFactory
import form.InsuranceFormField
import app.items.ItemListener
import app.licenseplate.PlateValidator
import app.parking.factory.ParkingPresenterFactory
import assistance.factory2.ComponentFactory
import app.deeplink.InsuranceProduct
import insurance8.InsuranceType
import licenseplate2.LicensePlateAccess
import quote.flow2.StepController
import app.quote4.QuoteDao
import region.Country
import steps.navigation.StepNavigator
import subscription.repository.SubscriptionRepository

class ProcessWorkflowFragment(
    private val quoteDao: QuoteDao,
    workflow: InsuranceType,
    repository: SubscriptionRepository,
    stack: StepNavigator,
    private val addressesApi: AddressSearchApi,
    listener: StepController.StepListener?,
    tracker: EventHandler,
    monitor: ItemListener,
    private val context: Context,
    private val leoRegion: Country
) : StepController(
    quoteDao,
    workflow,
    repository,
    stack,
    listener,
    tracker,
    monitor,
    context,
    leoRegion
) {

    /**
     * A null step is rejected with IllegalStateException before any other branch runs; every
     * branch returns, so the fragment comes either from a factory or from super.
     */
    override fun createStepFragment(step: InsuranceFormField?): Fragment {
        when (step) {
            null -> error("Need to pass a step")
            InsuranceFormField.LicensePlate -> {
                // The cast below throws ClassCastException if the saved license plate state is not
                // a LicensePlateAccess; the validator is set to the Moto vehicle type.
                val state = repository.getStepState(InsuranceFormField.LicensePlate)
                return InsuranceViewModelFactory.createViewModel(
                    vehicleType = PlateValidator.VehicleType.Moto,
                    navigation = this,
                    subscriptionStorage = repository.storage,
                    storage = state as LicensePlateAccess,
                    quoteDao = quoteDao,
                    tracker = tracker
                )
            }
            InsuranceFormField.Residence -> {
                val residenceState = repository.getStepState(InsuranceFormField.Residence)
                // The residence component needs the parking state as well as its own, so both are
                // read from the repository before it is created.
                val parkingState = repository.getStepState(InsuranceFormField.Parking)

                return ComponentFactory.create(
                    context = context,
                    residenceStorage = residenceState,
                    parkingStorage = parkingState,
                    subscriptionStorage = repository.storage,
                    navigation = this,
                    addressesApi = addressesApi,
                    leoRegion = leoRegion,
                    tracker = tracker
                )
            }
            InsuranceFormField.Parking -> {
                val parkingState = repository.getStepState(InsuranceFormField.Parking)
                return ParkingPresenterFactory.createPresenter(
                    parkingState,
                    repository.storage,
                    this,
                    tracker
                )
            }
            else -> return super.createStepFragment(step)
        }
    }

    override fun onClear() {
        // Each clear creates a new Moto instance and reports it through notifyProductChosen.
        val product = InsuranceProduct.Moto()
        notifyProductChosen(product)
    }

}
