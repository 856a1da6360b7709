/*
 * Builds a MileageFragment from the flow's storage and session state. The storage must be a
 * MileageStorage, and the low-mileage km must be readable from the session product. If either is
 * missing, it throws IllegalStateException. Otherwise it builds the storage source, repository,
 * view model and fragment in that order.
 */
package app.mileage3

import analytics.EventHandler
import app.listing.ListingSource
import app.storage2.SessionState
import quote.status.Storage
import app.mileage.PaymentStatus
import quote.flow2.FlowController

object MileageFragmentProvider {
    /**
     * Returns null when the product is not an AutoListing, when any link in the chain is null, or
     * when the status is not Known.
     */
    private fun getLowMileageKm(subscriptionStorage: SessionState): Int? {
        val value = subscriptionStorage.settings.product
        val listing = value as? ListingSource.AutoListing
        return listing?.declaration?.maxMileagePerYear?.status?.let { status ->
            (status as? PaymentStatus.Known)?.value
        }
    }

    fun createFragment(
        storage: Storage,
        subscriptionStorage: SessionState,
        tracker: EventHandler,
        navigation: FlowController?
    ): MileageFragment {
        val typedStorage = (storage as? MileageStorage)
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")

        val lowMileageKm = getLowMileageKm(subscriptionStorage)
            ?: throw IllegalStateException("Low mileage driver formula km is not available")

        // The typed storage is wrapped as a source, and the repository is built on that source.
        val repository = MileageRepositoryImpl(MileageStorageSource(typedStorage))
        val viewModel = MileageViewModel(lowMileageKm, repository, navigation)

        return MileageFragment.create(viewModel, tracker)
    }
}
