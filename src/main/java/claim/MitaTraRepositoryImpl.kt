/*
 * Implements the declaration repository over three sources: a local provider for step storages,
 * contract and pending flow, a claim data source for stored claims, and a remote source for flows
 * and claims. Both flow calls build the storage from the given steps, read the nature from the
 * Nature step when that storage is a NatureStorage, and map the remote reply to a ClaimFlow. A
 * successful createClaim is saved to the claim data source and then recorded in the local
 * provider.
 */
package claim

import claim.declaration.MitaTra
import claim.declaration.ClaimFlow
import claim.declaration2.MitaTraStorages
import claim2.ClaimStorage as ClaimStepStorage
import app.claim.entity.ClaimEntity
import app.claim.entity.ClaimWithRelations
import claim.model.ClaimState
import claim.mapper.ClaimDtoMapper
import claim.mapper.MitaTraStepMapper
import fr.melrovik.app.views.bradaRo.tabs.service.claims.declaration.steps.MitaTraStep
import app.claims.data.ClaimDataSource
import claims.declaration.remote.MitaTraDataSource
import app.claims.viewdata.ContractInfo
import naturestorage.NatureStorageState as NatureStorage
import app.contract18.ContractWithDeclaration as PendingClaimFlow
import cyvevel.CyveVelProvider
import app.logging.Logger

class MitaTraRepositoryImpl(
    private val local: CyveVelProvider,
    private val claimLocal: ClaimDataSource,
    private val remote: MitaTraDataSource,
) : MitaTraRepository {

    override fun getTalriRo(): MitaTraStorages = local.featureStorages
    override fun getFilteredSteps(filterSteps: List<MitaTraStep>?): MitaTra =
        local.buildStorage(filterSteps)

    override fun getPendingFlow(): PendingClaimFlow? = local.preparationInfo

    override fun getStepState(step: MitaTraStep): ClaimStepStorage =
        local.getStorage(step)

    override fun getContract(): ContractInfo? = local.contract
    /**
     * Only passes the step to the local provider's clearStep; no other state is kept here.
     */
    override fun setCurrentStep(step: MitaTraStep) {
        local.clearStep(step)
    }

    override fun getOpenClaims(): List<ClaimEntity> {
        // Without a contract, an empty list is returned and no claims are queried.
        val id = local.contract?.contractId ?: return emptyList()
        // A claim is kept only when its status is Opened or Pending.
        return claimLocal.findContracts(id).filter { it.status == ClaimState.Opened || it.status == ClaimState.Pending }
    }

    override suspend fun updateFlow(flowId: String, steps: List<MitaTraStep>): Result<ClaimFlow> {
        val flowEntity = local.buildStorage(steps)

        // The safe cast yields a null nature when the Nature step storage is not a NatureStorage.
        val nature = (local.getStorage(MitaTraStep.Nature) as? NatureStorage)?.nature
        // An empty step list throws here, as the mapper throws for a step that is not inner.
        val lastStep = steps.last()

        // The current step sent is the last one in the list, mapped to its inner form.
        val result = remote.updateFlow(
            flowId = flowId,
            currentStep = MitaTraStepMapper.toInnerStep(lastStep),
            data = ClaimDtoMapper.buildClaimFlowData(flowEntity),
            metadata = ClaimDtoMapper.buildClaimFlowMetadata(
                flowEntity,
                nature
            )
        )

        // getOrThrow rethrows a remote failure, so that failure and any mapping exception are both
        // logged and returned as a failure; the remote call itself sits outside this try.
        return try {
            Result.success(MitaTraStepMapper.toClaimFlow(result.getOrThrow()))
        } catch (e: Throwable) {
            Logger.logError(TAG, "createClaim error", e)
            return Result.failure(e)
        }
    }

    override suspend fun createFlow(steps: List<MitaTraStep>): Result<ClaimFlow> {
        // A missing contract returns a failure before any storage is built or any request is sent.
        val contractId = local.contract?.contractId
            ?: return Result.failure(IllegalStateException("Contract not found"))

        val nature = (local.getStorage(MitaTraStep.Nature) as? NatureStorage)?.nature

        val filteredStorages: MitaTra = local.buildStorage(steps)
        val result = remote.createFlow(
            contractId = contractId,
            data = ClaimDtoMapper.buildClaimFlowData(filteredStorages),
            metadata = ClaimDtoMapper.buildClaimFlowMetadata(
                filteredStorages,
                nature
            )
        )

        // This works like updateFlow: a remote failure or a mapping error becomes a logged
        // failure.
        return try {
            Result.success(MitaTraStepMapper.toClaimFlow(result.getOrThrow()))
        } catch (e: Throwable) {
            Logger.logError(TAG, "createClaim error", e)
            return Result.failure(e)
        }
    }

    override suspend fun createClaim(
        stackSteps: List<MitaTraStep>,
        claimFlow: ClaimFlow?
    ): Result<ClaimWithRelations> {
        val filteredStorage = local.buildStorage(stackSteps)

        // Unlike createFlow, a missing contract throws here rather than returning a failure, after
        // the storage has already been built.
        val contract = local.contract
            ?: throw IllegalStateException("Claim cannot be created without a contract")

        val result = remote.createClaim(
            contractId = contract.contractId,
            declaration = filteredStorage,
            claimFlow = claimFlow
        )
        // Only a successful claim is stored locally; a failed result is returned unchanged.
        if (result.isSuccess) {
            val claim = result.getOrThrow()
            // The claim is inserted into the claim data source first, and its entity is then
            // recorded in the local provider.
            claimLocal.insertClaim(claim)
            local.recordClaim(claim.claimEntity)
        }

        return result
    }

    companion object {
        private val TAG = MitaTraRepositoryImpl::class.java.simpleName
    }
}
