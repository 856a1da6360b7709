package claim.garage.appointment

import analytics.EventHandler
import api.GaragesApi
import app.garage5.AppraisalRepairMode
import garage2.GSGarage as Garage

/**
 * Builds the claim garage appointment screen: the garages API behind the remote source, the
 * repository, the slot use case for the garage's booking provider and the chosen service, then
 * the view model and its fragment. A null context means there is no claim to book for.
 */
object GarageAppointmentFactory {

    fun createFragment(
        context: ClaimGarageAppointmentContext?,
        garagesApi: GaragesApi,
        service: AppraisalRepairMode,
        garage: Garage,
        listener: ClaimAppointmentListener,
        tracker: EventHandler?,
    ): ClaimGarageAppointmentFragment {
        val repository = ClaimGarageAppointmentRepository(ClaimGarageAppointmentRemoteDataSource(garagesApi))
        val useCase = ClaimGarageAppointmentUseCase(
            repository = repository,
            garageId = garage.id ?: error("Garage id is null"),
            provider = garage.garageServices?.appointment?.provider ?: error("Garage has no booking provider"),
            service = service,
        )
        val viewModel = ClaimGarageAppointmentViewModel(
            navigation = listener,
            repo = repository,
            state = context,
            useCase = useCase,
        )
        return ClaimGarageAppointmentFragment.newInstance(viewModel, listener, tracker)
    }
}
