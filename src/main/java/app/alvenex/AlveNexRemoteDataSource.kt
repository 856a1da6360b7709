/*
 * Sends the vehicle data gathered during an amendment to the validation endpoint and returns the
 * resulting exclusion messages. checkCarSwap reads the qualified car, the modified flag and the
 * acquisition type from the shared storages. It keeps each value only when the matching step is in
 * the list, so skipped steps send null. An HTTP error that carries a details message comes back as
 * a successful one-item list; any other failure is logged and returned as a failure.
 */
package app.alvenex

import api.AmendmentsApi
import app.logging.Logger
import app.steps4.VehicleStep
import app.quatadex.AlveNexStorages
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentCarVehicleStepDataDto
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentStepData
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentType
import fr.melrovik.melrovikApi.frontOffice.models.ValidateAmendmentStepBodyDto
import ownership.OwnershipType

class AlveNexRemoteDataSource(
    private val amendmentsApi: AmendmentsApi,
) {
    suspend fun checkCarSwap(
        contractId: String,
        storages: AlveNexStorages,
        steps: List<VehicleStep>,
    ): Result<List<String>> {
        val qualifiedVehicleDto = storages.vehicle.vehicle
            ?.qualifiedCar
            ?.let { vehicle ->
                if (steps.contains(VehicleStep.Insurance)) {
                    // This assignment runs whenever Insurance is present, even if the takeIf below
                    // later drops the car.
                    vehicle.isModified = storages.isVehicleModified.getValue()
                }
                vehicle
            }
            ?.takeIf {
                // The car is sent only for an Inspection step or any ManualVehicle step; otherwise
                // the field is null.
                steps.contains(VehicleStep.Inspection) || steps.any { it is VehicleStep.ManualVehicle }
            }
        val leasing = storages.acquisitionType.acquisitionType
            ?.let {
                // Leasing gives true and any other ownership gives false; a missing acquisition
                // type stays null.
                it == OwnershipType.Leasing
            }
            ?.takeIf {
                // Without a Registration step the leasing flag is sent as null, whatever the
                // stored ownership.
                steps.contains(VehicleStep.Registration)
            }
        return amendmentsApi.validateStepAmendment(
            contractId,
            ValidateAmendmentStepBodyDto(
                AmendmentStepData.CarVehicleStep(
                    AmendmentCarVehicleStepDataDto(
                        qualifiedVehicleDto,
                        leasing,
                    )
                ),
                AmendmentType.AlveNex,
            )
        ).fold(
            {
                // Success
                Result.success(it.exclusions ?: emptyList())
            },
            {
                // Error
                (it as? AlohomoraException.Http)?.error?.details?.message?.let { message ->
                    Logger.logDebug("AlveNexRemoteDataSource", "Error: $message")
                    // Callers cannot tell this server message apart from a real exclusion returned
                    // on success.
                    Result.success(listOf(message))
                } ?: run {
                    Logger.logThrowable("AlveNexRemoteDataSource", it)
                    Result.failure(it)
                }
            }
        )
    }

}
