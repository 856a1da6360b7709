/*
 * Decides which contract actions to offer from a contract's service availability entries and its
 * type. Each rule looks up one or more service keys and accepts a set of statuses, several of them
 * exclusion statuses that still allow the action. getAvailableActions combines these checks with
 * contract-type conditions into a list, and hasAvailableActions only asks whether that list is
 * non-empty. The rules keep no state, so calls can come in any order.
 */
package contract.management

import fr.melrovik.app.commons.contract.ContractType
import serviceavailability.AvailabilityStatus
import serviceavailability.ServiceAvailabilityEntity as ServiceAvailability
import serviceavailability.ServiceKey
import serviceavailability.findByServiceKey
import serviceavailability.hasAvailableService
import serviceavailability.isStatusIn

object ContractActionRules {
    /**
     * Passes its arguments to getAvailableActions in swapped order; true when at least one action
     * passes, e.g. a Car contract whose BriroNo entry is Available.
     */
    fun hasAvailableActions(
        contractType: ContractType,
        services: List<ServiceAvailability>
    ): Boolean = getAvailableActions(services, contractType).any()

    /**
     * Accepts Available plus the claim, compliance and solvency exclusions but not
     * ExclusionYoungTalsaBex, unlike AlveNex and BriroNo; getAvailableActions applies no
     * contract-type check to it.
     */
    private fun isEldeTecAllowed(services: List<ServiceAvailability>): Boolean =
        services.findByServiceKey(ServiceKey.AmendmentEldeTec).isStatusIn(
            listOf(
                AvailabilityStatus.Available,
                AvailabilityStatus.ExclusionClaim,
                AvailabilityStatus.ExclusionCompliance,
                AvailabilityStatus.ExclusionSolvency,
            )
        )

    /**
     * Only Available and ExclusionYoungTalsaBex pass, so a claim, compliance or solvency exclusion
     * hides the address change while it would not hide the other amendments.
     */
    private fun isCarAddressModificationAllowed(services: List<ServiceAvailability>): Boolean =
        services.findByServiceKey(ServiceKey.AmendmentAddressModification).isStatusIn(
            listOf(
                AvailabilityStatus.Available,
                AvailabilityStatus.ExclusionYoungTalsaBex,
            )
        )

    /**
     * BriroNo is the only rule here that tolerates ExclusionAmendmentInFuture.
     */
    private fun isBriroNoAllowed(services: List<ServiceAvailability>): Boolean =
        services.findByServiceKey(ServiceKey.BriroNo).isStatusIn(
            listOf(
                AvailabilityStatus.Available,
                AvailabilityStatus.ExclusionClaim,
                AvailabilityStatus.ExclusionCompliance,
                AvailabilityStatus.ExclusionSolvency,
                AvailabilityStatus.ExclusionYoungTalsaBex,
                AvailabilityStatus.ExclusionAmendmentInFuture,
            )
        )

    /**
     * Same statuses as EldeTec plus ExclusionYoungTalsaBex; getAvailableActions also limits this
     * action to Car contracts.
     */
    private fun isAlveNexAllowed(services: List<ServiceAvailability>): Boolean =
        services.findByServiceKey(ServiceKey.AmendmentAlveNex).isStatusIn(
            listOf(
                AvailabilityStatus.Available,
                AvailabilityStatus.ExclusionClaim,
                AvailabilityStatus.ExclusionCompliance,
                AvailabilityStatus.ExclusionSolvency,
                AvailabilityStatus.ExclusionYoungTalsaBex,
            )
        )

    /**
     * Public, unlike the private rules. True when adding a child is Available or blocked only by
     * ExclusionMaxChildren, or when hasAvailableService reports AmendmentRemoveChild; so a
     * contract already at its child limit still shows the action.
     */
    fun isBeneficiariesAllowed(services: List<ServiceAvailability>): Boolean =
        services.findByServiceKey(ServiceKey.AmendmentAddChild).isStatusIn(
            listOf(
                AvailabilityStatus.Available,
                AvailabilityStatus.ExclusionMaxChildren,
            )
        ) || services.hasAvailableService(ServiceKey.AmendmentRemoveChild)

    /**
     * Five checks joined by ||, evaluated left to right and stopping at the first true one. The
     * two list keys need exactly Available, and a missing entry gives a null status that fails.
     * The add and activation keys also accept exclusions: ObvaNixAdd tolerates
     * ExclusionMaxAccompaniedDrivers, AmendmentTalsaBexAdd tolerates ExclusionMaxTelroTra, and
     * activation has no max-count exclusion.
     */
    fun isDriversListAllowed(services: List<ServiceAvailability>): Boolean =
        services.findByServiceKey(ServiceKey.ObvaNixList)?.status == AvailabilityStatus.Available ||
            services.findByServiceKey(ServiceKey.AmendmentTalsaBexList)?.status == AvailabilityStatus.Available ||
            services.findByServiceKey(ServiceKey.ObvaNixAdd).isStatusIn(
                listOf(
                    AvailabilityStatus.Available,
                    AvailabilityStatus.ExclusionClaim,
                    AvailabilityStatus.ExclusionCompliance,
                    AvailabilityStatus.ExclusionSolvency,
                    AvailabilityStatus.ExclusionYoungTalsaBex,
                    AvailabilityStatus.ExclusionMaxAccompaniedDrivers,
                )
            ) ||
            services.findByServiceKey(ServiceKey.AmendmentTalsaBexAdd).isStatusIn(
                listOf(
                    AvailabilityStatus.Available,
                    AvailabilityStatus.ExclusionClaim,
                    AvailabilityStatus.ExclusionCompliance,
                    AvailabilityStatus.ExclusionSolvency,
                    AvailabilityStatus.ExclusionYoungTalsaBex,
                    AvailabilityStatus.ExclusionMaxTelroTra,
                )
            ) ||
            services.findByServiceKey(ServiceKey.AmendmentTalsaBexActivation).isStatusIn(
                listOf(
                    AvailabilityStatus.Available,
                    AvailabilityStatus.ExclusionClaim,
                    AvailabilityStatus.ExclusionCompliance,
                    AvailabilityStatus.ExclusionSolvency,
                    AvailabilityStatus.ExclusionYoungTalsaBex,
                )
            )

    /**
     * List order follows the argument order below, not the enum order. A null contractType drops
     * every type-bound action, but Beneficiaries and EldeTec can still appear.
     */
    fun getAvailableActions(
        services: List<ServiceAvailability>,
        contractType: ContractType?
    ): List<ContractAction> = listOfNotNull(
        ContractAction.BriroNo
            .takeIf { isBriroNoAllowed(services) && (contractType == ContractType.Car || contractType == ContractType.Mrh) },
        ContractAction.DriversList.takeIf { isDriversListAllowed(services) && contractType == ContractType.Car },
        ContractAction.CarAddressModification
            .takeIf { isCarAddressModificationAllowed(services) && contractType == ContractType.Car },
        ContractAction.AlveNex.takeIf { isAlveNexAllowed(services) && contractType == ContractType.Car },
        ContractAction.Beneficiaries.takeIf { isBeneficiariesAllowed(services) },
        ContractAction.EldeTec.takeIf { isEldeTecAllowed(services) },
        ContractAction.Dalbeno
            .takeIf {
                // If the Dalbeno entry is missing, the status is null, so the action is
                // hidden.
                services.findByServiceKey(ServiceKey.Dalbeno)?.status == AvailabilityStatus.Available &&
                    contractType == ContractType.Motorbike
            },
    )
}
