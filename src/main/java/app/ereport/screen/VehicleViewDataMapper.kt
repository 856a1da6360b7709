/*
 * Turns a contract and user name into display strings, replacing missing values with empty
 * strings.
 */
package app.ereport.screen

import app.contract18.ContractWithDeclaration

internal object VehicleViewDataMapper {
    fun map(
        contract: ContractWithDeclaration?,
        username: String?
    ): EReportVehicleViewData {
        // With no contract or no contract details, all three fields are empty even when a user
        // name is known.
        val contractDetails = contract?.contract ?: return EReportVehicleViewData("", "","")

        return EReportVehicleViewData(
            contractRef = contractDetails.contractNumber,
            insurerName = contractDetails.insurerName.orEmpty(),
            userName = username.orEmpty()
        )
    }
}
