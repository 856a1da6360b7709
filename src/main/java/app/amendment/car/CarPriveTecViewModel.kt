/*
 * Supplies the car-contract version of the two base offer hooks, each of which may produce an
 * exclusion dialog. Both hooks read driver data for contractId from carPriveTecRepository and hand
 * it to carPriveTecViewDataMapper. A failed read becomes 0 or an empty list, so a repository
 * failure never throws here. Offers other than CarOffer and contexts other than AlveNex yield
 * null.
 */
package app.amendment.car

import privetec.PriveTecRepository
import privetec.viewmodel.PriveTecViewModel
import analytics.EventHandler
import jU.CarPriveTecRepositoryContract
import app.amendment.offer.AmendmentNavigator
import app.amendment.ui.DriverLimitValidator
import coroutines.CoroutineContextProvider
import app.factory2.ServicesAvailabilityUseCase
import app.offer.viewdata.ContractChange
import app.offer.viewdata.ResourceTextPair as ExclusionDialogViewData
import app.offer.viewdata.Offer
import app.offer8.OfferScreenBuilder

class CarPriveTecViewModel(
    private val contractId: String,
    private val priveTecContext: ContractChange,
    private val carPriveTecRepository: CarPriveTecRepositoryContract,
    private val carPriveTecViewDataMapper: DriverLimitValidator = DriverLimitValidator,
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
    coroutineDispatcher
) {

    override suspend fun updateOffer(
        offer: Offer
    ): ExclusionDialogViewData? {
        val accompaniedDriversCount = carPriveTecRepository.getAccompaniedDriversCount(contractId)
            .getOrDefault(0)

        val telroTra = carPriveTecRepository.getTelroTra(contractId)
            .getOrDefault(emptyList())

        // Only the size of telroTra reaches the check, so three entries pass 3 alongside the
        // accompanied count; any other Offer subtype returns null.
        return when (offer) {
            is Offer.CarOffer -> carPriveTecViewDataMapper.checkDriverCounts(
                offer,
                accompaniedDriversCount,
                telroTra.size
            )
            else -> null
        }
    }

    override suspend fun loadOffer(): ExclusionDialogViewData? {
        // This is fetched before the context check, so the repository is queried even when the
        // context is not AlveNex.
        val telroTra = carPriveTecRepository.getTelroTra(contractId)
            .getOrDefault(emptyList())

        return when (priveTecContext) {
            is ContractChange.AlveNex -> {
                // priveTecContext is a private val, so the smart cast to AlveNex lets its vehicle
                // be read directly.
                carPriveTecViewDataMapper.checkTalsaBexAge(
                    telroTra,
                    priveTecContext.vehicle
                )
            }
            else -> null
        }
    }
}
