/*
 * Housing variant of the PriveTec view model built on HousingPriveTec. Its updateOffer and
 * loadOffer behave like the car variant's: text only for an upsell, otherwise null. The
 * constructor takes the context before contractId but passes them to the superclass in the
 * opposite order. The mapper defaults to the OfferSelector object and is passed before the offer
 * repository.
 */
package privetec.viewmodel.impl

import privetec.PriveTecRepository
import analytics.EventHandler
import jU.HousingPriveTecRepositoryContract
import app.amendment.offer.AmendmentNavigator
import app.factory2.ServicesAvailabilityUseCase
import app.helpers.formatDate
import app.offer.viewdata.ContractChange
import app.offer.viewdata.Offer
import app.offer.viewdata.ResourceTextPair
import app.offer8.OfferScreenBuilder
import app.offers.OfferSelector
import app.amendment.car.HousingPriveTec

public class HousingPriveTecViewModel(
	private val priveTecContext: ContractChange.HouseBriroNo,
	contractId: String,
	housingPriveTecRepositoryContract: HousingPriveTecRepositoryContract,
	amdtOfferRepositoryContract: PriveTecRepository,
	servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
	navigation: AmendmentNavigator,
	amdtOfferViewDataMapper: OfferScreenBuilder,
	housingPriveTecViewDataMapper: OfferSelector = OfferSelector,
	tracker: EventHandler,
) : HousingPriveTec(
	contractId,
	priveTecContext,
	housingPriveTecRepositoryContract,
	housingPriveTecViewDataMapper,
	amdtOfferRepositoryContract,
	servicesAvailabilityUseCase,
	navigation,
	amdtOfferViewDataMapper,
	tracker,
) {
	public override suspend fun updateOffer(offer: Offer): ResourceTextPair? {
		return if (priveTecContext.isUpsell) {
				ResourceTextPair.WaitingPeriodDateText(priveTecContext.effectDate.formatDate())
			} else {
				null
			}
	}

	/**
	 * Always null here; only updateOffer can return text.
	 */
	public override suspend fun loadOffer(): ResourceTextPair? {
		return null
	}
}
