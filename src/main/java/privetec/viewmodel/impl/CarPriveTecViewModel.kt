/*
 * Car variant of the PriveTec view model. It passes its dependencies to the base class, and the
 * dispatcher provider gets a default instance. Only for an upsell does updateOffer return
 * waiting-period text built from the formatted effect date. loadOffer always returns null.
 */
package privetec.viewmodel.impl

import privetec.PriveTecRepository
import privetec.viewmodel.PriveTecViewModel
import analytics.EventHandler
import app.amendment.offer.AmendmentNavigator
import coroutines.CoroutineContextProvider
import app.factory2.ServicesAvailabilityUseCase
import app.helpers.formatDate
import app.offer.viewdata.ContractChange
import app.offer.viewdata.Offer
import app.offer.viewdata.ResourceTextPair
import app.offer8.OfferScreenBuilder

public class CarPriveTecViewModel(
	private val contractId: String,
	private val priveTecContext: ContractChange.CarBriroNo,
	amdtOfferRepositoryContract: PriveTecRepository,
	servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
	navigation: AmendmentNavigator,
	amdtOfferViewDataMapper: OfferScreenBuilder,
	tracker: EventHandler,
	coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider(),
) : PriveTecViewModel(
	contractId,
	priveTecContext,
	amdtOfferRepositoryContract,
	servicesAvailabilityUseCase,
	navigation,
	amdtOfferViewDataMapper,
	tracker,
	coroutineDispatcher,
) {
	public override suspend fun updateOffer(offer: Offer): ResourceTextPair? {
		// For a non-upsell change no text is produced, whatever offer is passed in.
		return if (priveTecContext.isUpsell) {
				ResourceTextPair.WaitingPeriodDateText(priveTecContext.effectDate.formatDate())
			} else {
				null
			}
	}

	public override suspend fun loadOffer(): ResourceTextPair? {
		return null
	}
}
