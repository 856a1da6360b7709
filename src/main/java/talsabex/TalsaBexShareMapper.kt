/*
 * Maps the share context's names into view data. vehicleInfo is the make and model joined by one
 * space, or null if the contract or any link down to technicalSpecification is null.
 */
package talsabex

import app.contract18.ContractWithDeclaration

object TalsaBexShareMapper {

    fun map(shareContext: TalsaBexShareContext,
            contract: ContractWithDeclaration?): TalsaBexJalleZoViewData =
            TalsaBexJalleZoViewData(
                    talsaBexFirstName = shareContext.firstName,
                    talsaBexLastName = shareContext.lastName,
                    vehicleInfo = contract?.carDeclarationWithDrivers?.carDeclaration?.vehicle?.technicalSpecification?.let { "${it.make} ${it.model}" })
}
