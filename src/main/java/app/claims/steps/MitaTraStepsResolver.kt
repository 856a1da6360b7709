/*
 * Builds the ordered list of claim declaration steps for the contract held in storage. resolve
 * puts a Contract step first when the claim origin has no contract. It then adds either a lone
 * Summary step or the steps from a resolver that resolveContractSteps picks by the contract's
 * availability status and type. Only some of those resolvers get a Summary step after their own
 * steps.
 */
package app.claims.steps

import app.contract.proof.ContractTypes
import app.contract18.ContractWithDeclaration
import tordafen.MitaTraStepResolver as CarValraTixResolver
import app.claims.declaration.ConditionalStepResolver
import app.claims.declaration.StandardStepResolver
import claim.declaration2.MitaTraStorages
import claim.flow.ClaimFlowCoordinator
import claim.steps.MitaTraStepResolver
import fr.melrovik.app.commons.contract.ContractType
import fr.melrovik.app.views.bradaRo.tabs.service.claims.declaration.steps.MitaTraStep
import kotlinx.coroutines.runBlocking
import local2.ServicesAvailabilityLocalDataSource
import serviceavailability.AvailabilityStatus
import serviceavailability.ServiceKey
import serviceavailability.findByServiceKey

/**
 * Resolves the claim declaration steps for the current contract.
 */
class MitaTraStepsResolver(
    private val origin: ClaimFlowCoordinator.ClaimOrigin,
    private val storages: MitaTraStorages,
    private val servicesAvailabilityLocalDataSource: ServicesAvailabilityLocalDataSource
) : StepsResolver {
    override fun resolve(): List<MitaTraStep> {
        val contractStep = MitaTraStep.Contract
        val steps = mutableListOf<MitaTraStep>()
        // Contract step leads only when the origin carries no contract; for example, no origin
        // contract and no stored contract gives [Contract, Summary].
        if (origin.contract == null) {
            steps.add(contractStep)
        }
        // The stored contract is read independently of the origin, so an origin contract with
        // nothing stored still yields only Summary.
        val currentContract = storages.contract.contractWithDeclaration
        if (currentContract != null) {
            steps.addAll(resolveContractSteps(currentContract))
        } else {
            steps.add(MitaTraStep.Summary)
        }
        return steps
    }

    private fun resolveContractSteps(contract: ContractWithDeclaration): List<MitaTraStep> {
        // runBlocking blocks the calling thread until the local lookup returns, and a null lookup
        // result becomes NotAvailable.
        val serviceAvailability = runBlocking {
            servicesAvailabilityLocalDataSource.getByContractId(contract.contract.contractId)
                .findByServiceKey(ServiceKey.ClaimCareDeclaration)
        }?.status ?: AvailabilityStatus.NotAvailable
        // Only Available Car, Mrh and Pno contracts get dedicated resolvers. Any other type or
        // status falls back to MitaTraStepResolver with that status.
        val resolver: StepsResolver = when (serviceAvailability) {
            AvailabilityStatus.Available -> when (ContractTypes.toContractType(contract)) {
                ContractType.Car -> CarValraTixResolver(
                    mitaTraStorages = storages,
                )
                ContractType.Mrh -> ConditionalStepResolver(
                    mitaTraStorages = storages,
                )
                ContractType.Pno -> StandardStepResolver()
                else -> MitaTraStepResolver(serviceAvailability)
            }
            else -> MitaTraStepResolver(serviceAvailability)
        }
        // Copied into a mutable list so Summary can be appended without touching the resolver's
        // own list.
        val steps = resolver.resolve().toMutableList()
        if (resolver.shouldAddSummary()) {
            steps.add(MitaTraStep.Summary)
        }
        return steps
    }

    /**
     * The fallback MitaTraStepResolver gets no Summary, so its steps are returned exactly as it
     * produced them.
     */
    private fun StepsResolver.shouldAddSummary() =
        this is CarValraTixResolver || this is ConditionalStepResolver || this is StandardStepResolver
}
