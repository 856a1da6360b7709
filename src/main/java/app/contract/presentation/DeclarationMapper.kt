/*
 * Converts the declaration attached to a quote or a contract into the ContractType detail shown
 * for it (Auto, Housing, Moto or Mobile); ContractType here is the imported ContractType2.
 * mapQuote and mapContract choose the declaration in the same order, car then housing then
 * motorbike then mobile, and delegate to the four per-kind mappers. ContractListBuilder also calls
 * these mappers directly. The mappers only copy fields and apply defaults, and the object keeps no
 * state.
 */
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
     * Returns null when the quote has none of the four declarations; otherwise the first non-null
     * one in the order below wins.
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

            // A quote holds the housing declaration directly, while a contract wraps it with its
            // beneficiaries.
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
     * The housing branch requires the nested housingDeclaration, as buildContractItems does, so
     * this returns null for exactly the contracts that buildContractItems drops.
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
     * Each vehicle field is null when vehicle or its specification is absent. isLowMileage is
     * true only if options exist and low mileage is exactly true.
     */
    fun mapCarDeclaration(declarationWithDrivers: CarDeclarationWithDrivers): ContractType.Auto {
        return with(declarationWithDrivers) {
            ContractType.Auto(
                licensePlate = carDeclaration.vehicle?.licensePlate,
                make = carDeclaration.vehicle?.technicalSpecification?.make,
                model = carDeclaration.vehicle?.technicalSpecification?.model,
                version = carDeclaration.vehicle?.technicalSpecification?.version,
                isLowMileage = quaviNixOptions?.isLowMileageActivated == true
            )
        }
    }

    /**
     * An unset housing kind is shown as a house. isPno is false unless the declaration's isPno is exactly
     * true, so null counts as false.
     */
    fun mapHousingDeclaration(declaration: HousingDeclarationEntity): ContractType.Housing {
        return ContractType.Housing(
            city = declaration.location.town,
            postCode = declaration.location.zipCode,
            type = declaration.type.type ?: HousingKind.House,
            isPno = declaration.type.isPno == true,
            numRoom = declaration.roomsCount
        )
    }

    /**
     * Only the model is carried over.
     */
    fun mapMobileDeclaration(declaration: MobileDeclarationEntity): ContractType.Mobile {
        return ContractType.Mobile(
            model = declaration.model
        )
    }

    /**
     * Unlike mapCarDeclaration, the vehicle and its technical specification are read without null
     * checks, and the specification's brand fills the make field.
     */
    fun mapMotoDeclaration(declaration: MotorbikeDeclarationEntity): ContractType.Moto {
        return ContractType.Moto(
            licensePlate = declaration.vehicle.licensePlate,
            make = declaration.vehicle.technicalSpecification.brand,
            model = declaration.vehicle.technicalSpecification.model,
            powerDIN = declaration.vehicle.technicalSpecification.realPowerDIN,
            realCC = declaration.vehicle.technicalSpecification.realCC,
            registrationDate = declaration.vehicle.registrationDate,
            salesStartYear = declaration.vehicle.salesStartYear
        )
    }
}
