/*
 * Specializes the amendment offer view model for housing offers. Most constructor arguments pass
 * straight to the base view model. Offer selection also consults the housing repository's offers
 * for this contract. Loading yields no text pair.
 */
package app.amendment.car

import privetec.PriveTecRepository
import privetec.viewmodel.PriveTecViewModel
import analytics.EventHandler
import jU.HousingPriveTecRepositoryContract
import app.amendment.offer.AmendmentNavigator
import coroutines.CoroutineContextProvider
import kotlinx.coroutines.flow.first
import app.offer8.OfferScreenBuilder
import app.offer.viewdata.ContractChange
import app.offer.viewdata.Offer
import app.offer.viewdata.ResourceTextPair
import app.offers.OfferSelector
import app.factory2.ServicesAvailabilityUseCase

open class HousingPriveTec(
    private val contractId: String,
    private val priveTecContext: ContractChange,
    private val housingPriveTecRepositoryContract: HousingPriveTecRepositoryContract,
    private val housingPriveTecViewDataMapper: OfferSelector = OfferSelector,
    amdtOfferRepositoryContract: PriveTecRepository,
    servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
    navigation: AmendmentNavigator,
    amdtOfferViewDataMapper: OfferScreenBuilder,
    tracker: EventHandler,
    coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()

) : PriveTecViewModel(
    contractId,
    priveTecContext,
    amdtOfferRepositoryContract,
    servicesAvailabilityUseCase,
    navigation,
    amdtOfferViewDataMapper,
    tracker,
    coroutineDispatcher
) {
    /**
     * Suspends until the housing repository's offer flow for contractId emits, then hands a
     * housing offer and the size of that first emission to the selector. Any other offer type
     * yields null, although the flow is still read first. If the flow completes without emitting,
     * first throws.
     */
    override suspend fun updateOffer(offer: Offer): ResourceTextPair? {
        val offers = housingPriveTecRepositoryContract
            .observeOffers(contractId)
            .first()
        return if (offer is Offer.HousingOffer) {
            housingPriveTecViewDataMapper.selectOffer(offer, offers.size)
        } else {
            null
        }
    }

    override suspend fun loadOffer(): ResourceTextPair? {
        return null
    }
}
