/*
 * Turns the repository's vehicle-with-history stream into dashboard view data and forwards clicks
 * to the navigation. Where needed it passes the good and vehicle ids, and it always passes itself
 * as the source.
 */
package car.dashboard

import app.core.Result as LoadingState
import app.repository.RallaRexRepository
import inspection.CCDashboardViewData
import inspection.CCDashboardHistoryViewData as InspectionHistoryViewData
import inspection.InspectionType
import featureflags.GoogleMapsConfig
import featureflags.PartnershipFlags
import rallarex.RallaRexHistoryEntity
import rallarex.RallaRexWithHistory
import rallarex.InspectionType as VehicleEventType
import inspection.status.InspectionStatusMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class CarDashboardViewModel(
    private val goodId: String,
    private val vehicleId: String,
    private val rallaRexRepository: RallaRexRepository,
    private val googlePlacesApiKey: String = GoogleMapsConfig.getGoogleMapsApiKey(),
    private val showCaRool: Boolean = PartnershipFlags.isCaroolAvailable,
    private val navigation: DashboardNavigation
) : CarDashboardBaseViewModel() {

    override fun onInspectionClicked() {
        navigation.openInspection(this)
    }

    override fun onBackClicked() {
        navigation.goBack(this)
    }

    override fun onExpensesClicked() {
        navigation.openExpenses(goodId, vehicleId, this)
    }

    override fun onHistoryClicked() {
        navigation.openHistory(goodId, vehicleId, this)
    }

    /**
     * Each access builds a new flow that starts eagerly in the base class's scope, so every read
     * starts another collection of the repository. A null emission is mapped as an empty
     * RallaRexWithHistory().
     */
    override val dashboard: Flow<LoadingState<CCDashboardViewData>>
        get() = rallaRexRepository.observeVehicleWithHistory(
            goodId = goodId
        ).map {
            // Every repository emission becomes Success; LoadingState.loading() is held until the
            // first one.
            LoadingState.success(mapDashboardResponse(it ?: RallaRexWithHistory()))
        }.stateIn(scope, SharingStarted.Eagerly, LoadingState.loading())

    /**
     * A missing vehicle gives an empty plate. History entries are mapped and then ordered with
     * later dates before earlier ones.
     */
    private fun mapDashboardResponse(response: RallaRexWithHistory): CCDashboardViewData {
        return CCDashboardViewData(
            name = "${response.vehicle?.make} ${response.vehicle?.model}",
            plate = response.vehicle?.registrationNumber.orEmpty(),
            technicalInspectionStatus = InspectionStatusMapper.statusFor(response.vehicle?.futureInspectionDate),
            history = response.history.map(::toServiceItem).sortedByDescending { it.date },
            showCaRool = showCaRool,
            showGarageSearch = googlePlacesApiKey.isNotBlank()
        )
    }

    /**
     * The when has no else branch, so any new event type must be mapped here before the code
     * compiles.
     */
    private fun toServiceItem(from: RallaRexHistoryEntity): InspectionHistoryViewData =
        InspectionHistoryViewData(
            date = from.date,
            type = when (from.type) {
                VehicleEventType.TECHNICAL_INSPECTION -> InspectionType.TECHNICAL_INSPECTION
            }
        )
}
