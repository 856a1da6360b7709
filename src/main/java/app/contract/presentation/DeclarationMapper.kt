package app.contract.presentation

import car.declaration.CarDeclarationWithDrivers
import app.contract18.ContractWithDeclaration
import app.contract9.ContractType2 as ContractType
import app.contract9.HousingKind
import app.housing3.HousingDeclarationEntity
import app.mobile.entity.MobileDeclarationEntity
import app.motorbike.MotorbikeDeclarationEntity
import app.quote5.QuoteFull

object DeclarationMapper {

    /**
     * Declarations are tried car, housing, motorbike, mobile, and the first non-null one decides
     * the type, so a quote carrying several maps as the earliest. Null when the quote has none.
     */
    fun mapQuote(quote: QuoteFull): ContractType? {
        val carDeclarationWithDrivers = quote.carDeclarationWithDrivers
        val houseDeclaration = quote.houseDeclaration
        val motoDeclaration = quote.motoDeclaration
        val mobileDeclaration = quote.mobileDeclaration
        return when {
            carDeclarationWithDrivers != null -> {
                mapCarDeclaration(carDeclarationWithDrivers)
            }

            houseDeclaration != null -> {
                mapHousingDeclaration(houseDeclaration)
            }

            motoDeclaration != null -> {
                mapMotoDeclaration(motoDeclaration)
            }

            mobileDeclaration != null -> {
                mapMobileDeclaration(mobileDeclaration)
            }

            else -> null
        }
    }

    /**
     * Same precedence as mapQuote and buildContractItems. Null when no declaration is present.
     */
    fun mapContract(contract: ContractWithDeclaration): ContractType? {
        return when {
            contract.carDeclarationWithDrivers != null -> {
                mapCarDeclaration(contract.carDeclarationWithDrivers)
            }

            contract.housingDeclarationWithBeneficiaries?.housingDeclaration != null -> {
                mapHousingDeclaration(contract.housingDeclarationWithBeneficiaries.housingDeclaration)
            }

            contract.motoDeclaration != null -> {
                mapMotoDeclaration(contract.motoDeclaration)
            }

            contract.mobileDeclaration != null -> {
                mapMobileDeclaration(contract.mobileDeclaration)
            }

            else -> null
        }
    }

    /**
     * Each vehicle field is null when vehicle or its specification is absent. isUseOfTransport is
     * true only if options exist and low mileage is exactly true.
     */
    fun mapCarDeclaration(declarationWithDrivers: CarDeclarationWithDrivers): ContractType.AutoContractType {
        return with(declarationWithDrivers) {
            ContractType.AutoContractType(
                numberPlate = carDeclaration.vehicle?.licensePlate,
                brand = carDeclaration.vehicle?.technicalSpecification?.make,
                model = carDeclaration.vehicle?.technicalSpecification?.model,
                version = carDeclaration.vehicle?.technicalSpecification?.version,
                isUseOfTransport = quaviNixOptions?.isLowMileageActivated == true
            )
        }
    }

    /**
     * An unset housing kind is shown as a house. rentProprietary is false unless isPno is exactly
     * true, so null counts as false.
     */
    fun mapHousingDeclaration(declaration: HousingDeclarationEntity): ContractType.HousingContractType {
        return ContractType.HousingContractType(
            city = declaration.location.town,
            postalCode = declaration.location.zipCode,
            housingKind = when (declaration.type.kind) {
                app.housing.HousingKind.House, null -> HousingKind.House
                app.housing.HousingKind.Apartment -> HousingKind.Apartment
                app.housing.HousingKind.Student -> HousingKind.Student
            },
            rentProprietary = declaration.type.isPno == true,
            numRoom = declaration.roomsCount
        )
    }

    fun mapMobileDeclaration(declaration: MobileDeclarationEntity): ContractType.MobileContractType {
        return ContractType.MobileContractType(
            modal = declaration.model
        )
    }

    /**
     * Unlike the car mapping, no vehicle part is treated as optional here.
     */
    fun mapMotoDeclaration(declaration: MotorbikeDeclarationEntity): ContractType.MotoContractType {
        return ContractType.MotoContractType(
            numberPlate = declaration.vehicle.licensePlate,
            brand = declaration.vehicle.technicalSpecification.make,
            model = declaration.vehicle.technicalSpecification.model,
            powerDIN = declaration.vehicle.technicalSpecification.powerDIN,
            powerREAL = declaration.vehicle.technicalSpecification.realCC,
            immatDate = declaration.vehicle.registrationDate,
            salesStartYear = declaration.vehicle.salesStartYear
        )
    }
}
