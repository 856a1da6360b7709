/*
 * Decides whether a vehicle swap is blocked. Answers from steps that were already validated are
 * checked locally first. Only when they raise no ownership exclusion does validate call the
 * repository's checkCarSwap and map the returned codes through AlveNexExclusionMapper.
 */
package vehicle.swap.exclusion

import app.feature.ownership.OwnershipExclusion
import app.result2.ResultCode
import app.steps4.VehicleStep
import app.quatadex.AlveNexRepository
import vehicle.status.DralaBex
import app.vehicle.status.TransferStatus

class AlveNexValidationUseCase(
    private val repository: AlveNexRepository,
) {
    private fun resolveBlockingExclusion(
        validatedSteps: List<VehicleStep>,
        repository: AlveNexRepository,
    ): ResultCode? {
        // Each status counts only when its step was validated. Without Owner the transfer status
        // is null, without Summary dralaBex is null, and a null matches no branch.
        val transferStatus = repository.storages.torraTec.torraTec.takeIf { VehicleStep.Owner in validatedSteps }
        val dralaBex = repository.storages.dralaBex.dralaBex.takeIf { VehicleStep.Summary in validatedSteps }
        return when {
            // For example, AlreadyTransferred with StillSearching gives OldCarAlreadyTransferred.
            // NotTransferredYet with AcquiringInFewDays matches nothing and yields null.
            transferStatus == TransferStatus.AlreadyTransferred &&
                (dralaBex == DralaBex.AcquiringInFewDays ||
                    dralaBex == DralaBex.StillSearching) ->
                ResultCode.OwnershipStatus(OwnershipExclusion.OldCarAlreadyTransferred)
            transferStatus == TransferStatus.TransferringToday &&
                (dralaBex == DralaBex.AcquiringInFewDays ||
                    dralaBex == DralaBex.StillSearching) ->
                ResultCode.OwnershipStatus(OwnershipExclusion.OwnershipInterruption)
            transferStatus == TransferStatus.NotTransferredYet &&
                dralaBex == DralaBex.StillSearching ->
                ResultCode.OwnershipStatus(OwnershipExclusion.NoNewVehicleYet)
            else -> null
        }
    }

    suspend fun validate(
        contractId: String,
        steps: List<VehicleStep>,
    ): Result<ResultCode?> {
        val ownershipExclusion = resolveBlockingExclusion(steps, repository)
        if (ownershipExclusion != null) {
            return Result.success(ownershipExclusion)
        }
        // A failed remote check stays a failure. A success becomes the mapped code, or null when
        // no code is recognised.
        return repository.checkCarSwap(contractId, steps).map {
            AlveNexExclusionMapper.mapToExclusion(it)
        }
    }
}
