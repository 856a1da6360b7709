/*
 * Builds the view-layer contract summary from either a stored claim entity or a contract with its
 * declaration, choosing a car or a housing variant. fromRequest picks the variant from a contract
 * type code, while fromDto picks it from whichever declaration is present. Both return null when
 * no variant applies.
 */
package mapper.contract

import app.claim.entity.ClaimEntity
import app.claims.viewdata.ContractInfo
import app.contract18.ContractWithDeclaration
import app.contract9.HousingKind

object ContractMapper {

    /**
     * Fields the entity does not hold are set to null, zero, false, an empty model or House.
     * contractProduct fills town for housing and make for cars.
     */
    fun fromRequest(from: ClaimEntity): ContractInfo? {
        // Matching is exact and case-sensitive, so "car" or any unlisted code yields null.
        return when(from.contractType) {
            "MRH", "PNO" -> ContractInfo.Housing(
                contractId = from.contractId,
                contractRef = from.reference,
                offerCode = null,
                offerName = null,
                roomsCount = 0,
                type = ContractInfo.Housing.HousingType.House,
                town = from.contractProduct,
                zipCode = null,
                isFurnished = false
            )
            "CAR" -> ContractInfo.Car(
                contractId = from.contractId,
                contractRef = from.reference,
                offerCode = null,
                make = from.contractProduct,
                model = "",
                licensePlate = null
            )
            else -> null
        }
    }

    fun fromDto(from: ContractWithDeclaration?): ContractInfo? {
        if (from == null) return null
        // The returns inside both let blocks leave fromDto itself, so a car declaration wins over
        // a housing one. Null comes back only when neither declaration is present.
        return from.carDeclarationWithDrivers?.carDeclaration?.let { carDeclaration ->
            return ContractInfo.Car(
                contractId = from.contract.contractId,
                contractRef = from.contract.contractNumber,
                offerCode = from.contract.offerCode,
                make = carDeclaration.vehicle?.technicalSpecification?.make,
                model = carDeclaration.vehicle?.technicalSpecification?.model,
                licensePlate = carDeclaration.vehicle?.licensePlate
            )
        } ?: from.housingDeclarationWithBeneficiaries?.housingDeclaration?.let { housingDeclaration ->
            return ContractInfo.Housing(
                contractId = from.contract.contractId,
                contractRef = from.contract.contractNumber,
                offerCode = from.contract.offerCode,
                offerName = from.contract.offerName,
                roomsCount = housingDeclaration.roomsCount,
                type = when(housingDeclaration.type.type) {
                    HousingKind.House -> ContractInfo.Housing.HousingType.House
                    HousingKind.Apartment -> ContractInfo.Housing.HousingType.Apartment
                    HousingKind.Student -> ContractInfo.Housing.HousingType.Student
                    // A missing housing kind falls back to House, matching fromRequest.
                    null -> ContractInfo.Housing.HousingType.House
                },
                town = housingDeclaration.location.town,
                zipCode = housingDeclaration.location.zipCode,
                isFurnished = housingDeclaration.type.isFurnished ?: false
            )
        }
    }

}
