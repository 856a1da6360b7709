package mapper.contract

import app.claim.entity.ClaimEntity
import app.claims.viewdata.ContractInfo
import app.contract18.ContractWithDeclaration
import app.contract9.HousingKind

object ContractMapper {

    /**
     * Only MRH, PNO and CAR claims map to contract info; any other type yields null. Fields the
     * claim does not carry get fixed defaults: no offer, zero rooms, House, not furnished.
     */
    fun fromRequest(from: ClaimEntity): ContractInfo? {
        return when(from.contractType) {
            "MRH", "PNO" -> ContractInfo.Housing(
                id = from.contractId,
                ref = from.reference,
                offerCode = null,
                offerName = null,
                roomsCount = 0,
                housingType = ContractInfo.Housing.HousingType.House,
                location = from.contractProduct,
                zipCode = null,
                isFurnished = false
            )
            "CAR" -> ContractInfo.Car(
                id = from.contractId,
                ref = from.reference,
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
        // The returns inside let leave fromDto directly, so a car declaration wins. The housing
        // branch runs only when there is no car declaration. With neither, the result is null.
        return from.carDeclarationWithDrivers?.carDeclaration?.let { carDeclaration ->
            return ContractInfo.Car(
                id = from.contract.contractId,
                ref = from.contract.contractNumber,
                offerCode = from.contract.offerCode,
                make = carDeclaration.vehicle?.technicalSpecification?.make,
                model = carDeclaration.vehicle?.technicalSpecification?.model,
                licensePlate = carDeclaration.vehicle?.licensePlate
            )
        } ?: from.housingDeclarationWithBeneficiaries?.housingDeclaration?.let { housingDeclaration ->
            return ContractInfo.Housing(
                id = from.contract.contractId,
                ref = from.contract.contractNumber,
                offerCode = from.contract.offerCode,
                offerName = from.contract.offerName,
                roomsCount = housingDeclaration.roomsCount,
                housingType = when(housingDeclaration.characteristics.kind) {
                    HousingKind.House -> ContractInfo.Housing.HousingType.House
                    HousingKind.Apartment -> ContractInfo.Housing.HousingType.Apartment
                    HousingKind.Student -> ContractInfo.Housing.HousingType.Student
                    // A missing housing kind falls back to House, matching the default in
                    // fromRequest.
                    null -> ContractInfo.Housing.HousingType.House
                },
                location = housingDeclaration.location.town,
                zipCode = housingDeclaration.location.zipCode,
                isFurnished = housingDeclaration.characteristics.isFurnished ?: false
            )
        }
    }

}
