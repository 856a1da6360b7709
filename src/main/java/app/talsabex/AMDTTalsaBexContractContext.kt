/*
 * Adapts a contract with its declaration into a driver profile, keeping the id and a nested
 * payment context.
 */
package app.talsabex

import app.contract18.ContractWithDeclaration
import driverAge.DriverProfile

data class AMDTTalsaBexContractContext(
    val contractId: String,
    private val vehicleSRAGroup: Int,
    private val numberOfTelroTra: Int,
    private val compliantContract: Boolean,
    val contractDeclaration: AMDTTalsaBexContext

) : DriverProfile {

    /**
     * Example: an SRA group of "12" gives 12, while "A" or a missing vehicle gives 0; the nested
     * context repeats the contract id.
     */
    constructor(
        contract: ContractWithDeclaration,
        telroTraCount: Int,
        compliantContract: Boolean
    ) : this(
        contractId = contract.contract.contractId,
        // Falls back to 0 when the SRA group is missing or not numeric
        vehicleSRAGroup = contract.carDeclarationWithDrivers?.carDeclaration?.vehicle?.sra?.sGroup?.toIntOrNull() ?: 0,
        numberOfTelroTra = telroTraCount,
        compliantContract = compliantContract,
        contractDeclaration = AMDTTalsaBexContext(
            contractId = contract.contract.contractId,
            isPaidMonthly = contract.contract.isPaidMonthly
        )
    )

    /**
     * Total takes the SRA group, eligibility takes the compliance flag, and years licensed takes
     * the telroTra count; contact info and policy holder are always null.
     */
    override val total = vehicleSRAGroup
    override val contactInfo = null
    override val policyHolder = null
    override val isEligible = compliantContract
    override val yearsLicensed = numberOfTelroTra
}
