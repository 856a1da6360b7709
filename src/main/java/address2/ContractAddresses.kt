/*
 * Turns a contract into address proposals for garage search: the subscription address first as the
 * home address, then the car declaration's location as the parking address. A candidate is dropped
 * when its source is missing or when its address, zip code and town fail the validator. The result
 * can therefore hold zero, one or two entries, always in that order.
 */
package address2

import app.garage.location2.GarageAddressType
import app.garage.location2.GSGarageSearchLocationProposalViewData as GarageSearchLocationProposalViewData
import app.contract18.ContractWithDeclaration
import validation.AddressValidator

object ContractAddresses {

    fun addressesOf(contract: ContractWithDeclaration?): List<GarageSearchLocationProposalViewData> {
        // A null contract yields an empty list without reaching the validator.
        contract ?: return emptyList()
        // listOfNotNull removes each rejected candidate, so a valid parking address with an
        // invalid home address gives a one-item list.
        return listOfNotNull(
            // Home address
            homeAddress(contract),
            // Parking address
            parkingAddress(contract)
        )
    }

    private fun homeAddress(contract: ContractWithDeclaration): GarageSearchLocationProposalViewData? {
        val entity = contract.contract.subscriptionAddress ?: return null
        entity.run {
            if (!AddressValidator.areFieldsValid(address, zipCode, town))
                return null
        }

        return GarageSearchLocationProposalViewData(
            type = GarageAddressType.HomeAddress,
            address = entity.address,
            city = entity.town,
            zipCode = entity.zipCode
        )
    }

    private fun parkingAddress(contract: ContractWithDeclaration): GarageSearchLocationProposalViewData? {
        // Any null link in the declaration, car declaration or location chain yields null.
        val entity = contract.carDeclarationWithDrivers?.carDeclaration?.location ?: return null
        entity.run {
            if (!AddressValidator.areFieldsValid(address, zipCode, town))
                return null
        }

        return GarageSearchLocationProposalViewData(
            type = GarageAddressType.ParkingAddress,
            address = entity.address,
            city = entity.town,
            zipCode = entity.zipCode
        )
    }
}
