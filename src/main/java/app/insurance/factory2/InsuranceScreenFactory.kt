/*
 * Builds the insurance status screen for a given subscription workflow. The generic storage is
 * cast to contract info and wrapped first in a reset storage, then in a local delegate. A title
 * resource is picked by workflow, and the presenter built from all of these creates the fragment
 * together with the tracker. Any storage or workflow this code does not support fails at once with
 * IllegalStateException.
 */
package app.insurance.factory2

import address.navigation.AddressNavigator
import analytics.EventHandler
import app.local2.LocalDelegate
import quote.status.Storage
import app.storage6.HamonStorageReset
import fr.melrovik.app.R
import insurance.contract.InsuranceContractInfo
import insurance.status.InsuranceStatusFragment
import insurance3.InsurancePresenter
import insurance8.InsuranceType

object InsuranceScreenFactory {
    fun createScreen(
        navigation: AddressNavigator,
        hamonStorage: Storage,
        subscriptionWorkflow: InsuranceType,
        tracker: EventHandler
    ): InsuranceStatusFragment {

        // The safe cast yields null on a type mismatch, which the elvis operator turns into an
        // exception.
        val insuranceStorage = hamonStorage as? InsuranceContractInfo
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")

        val storage: HamonStorageReset = HamonStorageReset(insuranceStorage)
        val localDelegate: LocalDelegate = LocalDelegate(storage)

        // Only the six listed types map to a title, paired as housing, car and moto. Any other
        // InsuranceType throws here.
        val rightBarTitle : Int = when (subscriptionWorkflow) {
            InsuranceType.HousingNormal,
            InsuranceType.HousingNonOccupyingOwner -> {
                R.string.left_bar_housing_insurance
            }
            InsuranceType.CarNormal,
            InsuranceType.CarLeasing -> {
                R.string.left_bar_car_insurance
            }
            InsuranceType.MotoNormal,
            InsuranceType.MotoLeasing -> {
                R.string.left_bar_moto_insurance
            }
            else -> throw IllegalStateException("Insurance status is not implemented for this subscriptionWorkflow : $subscriptionWorkflow")
        }

        val presenter: InsurancePresenter = InsurancePresenter(navigation, localDelegate, rightBarTitle)

        return InsuranceStatusFragment.create(presenter, tracker)
    }
}
