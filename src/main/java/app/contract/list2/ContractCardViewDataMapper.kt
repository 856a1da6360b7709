/*
 * Maps a contract joined with its declaration to one list card. toCard hands the first present
 * declaration to the builder for its type, which sets icon, title and subtitle from it and formats
 * the description from the contract number. A builder returns null when the data it needs is
 * missing, and ContractListViewDataMapper drops such cards.
 */
package app.contract.list2

import android.content.Context
import car.declaration.CarDeclarationEntity
import app.contract18.ContractEntity
import app.contract18.ContractWithDeclaration
import app.housing3.HousingDeclarationEntity
import app.contract9.HousingKind
import app.mobile.entity.MobileDeclarationEntity
import app.motorbike.MotorbikeDeclarationEntity
import fr.melrovik.app.R

class ContractCardViewDataMapper(private val context: Context) {

    /**
     * True when adnState is null or its isKnownState() returns false.
     */
    private fun ContractEntity.isInactive(): Boolean = !(adnState?.isKnownState() ?: false)

    /**
     * Gives a card only when both the technical specification and the licence plate are present;
     * any missing link yields null. The title is make then model, separated by a space.
     */
    private fun buildDeclarationCard(
        contractNumber: String,
        declaration: CarDeclarationEntity?,
        contract: ContractEntity,
    ): ContractCardViewData? = declaration?.vehicle?.technicalSpecification?.let { technicalSpecification ->
        declaration.vehicle?.licensePlate?.let { licensePlate ->
            ContractCardViewData(
                contractId = contract.contractId,
                icon = R.drawable.ic_car,
                title = "${technicalSpecification.make} ${technicalSpecification.model}",
                subtitle = licensePlate,
                description = context.getString(R.string.contract_number, contractNumber),
                isActive = contract.isInactive()
            )
        }
    }

    private fun buildPropertyCard(
        contractNumber: String,
        declaration: HousingDeclarationEntity?,
        contract: ContractEntity,
    ): ContractCardViewData? = declaration?.let {
        // The subtitle joins town and zip code with a space, with nulls turned into empty text, so
        // a location with neither gives a single space rather than null.
        ContractCardViewData(
            contractId = contract.contractId,
            icon = when (declaration.type.type) {
                // Student and Apartment have their own drawables; House and any other kind use the
                // normal house icon.
                HousingKind.Student -> R.drawable.ic_student_renting_house
                HousingKind.Apartment -> R.drawable.ic_apartment_house
                else -> R.drawable.ic_normal_house
            },
            title = when (declaration.type.type) {
                HousingKind.Student -> context.getString(R.string.student_renting)
                HousingKind.House -> context.getString(R.string.number_of_rooms_in_area, declaration.roomsCount)
                HousingKind.Apartment -> context.getString(
                    R.string.number_of_rooms_in_area_special,
                    declaration.roomsCount
                )

                else -> ""
            },
            subtitle = "${declaration.location.town.orEmpty()} ${declaration.location.zipCode.orEmpty()}",
            description = context.getString(
                R.string.contract_number,
                contractNumber,
            ),
            isActive = contract.isInactive()
        )
    }

    private fun buildSimpleCard(
        contractNumber: String,
        declaration: MobileDeclarationEntity?,
        contract: ContractEntity,
    ): ContractCardViewData? = declaration?.let {
        // No subtitle is passed, so mobile cards keep the null default.
        ContractCardViewData(
            contractId = contract.contractId,
            icon = R.drawable.ic_mobile_device,
            title = declaration.model,
            description = context.getString(R.string.contract_number, contractNumber),
            isActive = contract.isInactive()
        )
    }

    private fun buildInsuranceCard(
        contractNumber: String,
        declaration: MotorbikeDeclarationEntity?,
        contract: ContractEntity,
    ): ContractCardViewData? = declaration?.let {
        // The vehicle and its technicalSpecification are read without null checks, so for a
        // present declaration this builder never returns null.
        val technicalSpecification = declaration.vehicle.technicalSpecification
        ContractCardViewData(
            contractId = contract.contractId,
            icon = R.drawable.ic_motorcycle,
            title = "${technicalSpecification.brand} ${technicalSpecification.model}",
            subtitle = declaration.vehicle.licensePlate,
            description = context.getString(R.string.contract_number, contractNumber),
            isActive = contract.isInactive()
        )
    }

    /**
     * A contract with none of the four declarations reaches error, whose IllegalStateException
     * escapes the caller's whole list mapping instead of skipping that one contract.
     */
    fun toCard(contract: ContractWithDeclaration): ContractCardViewData? = contract.run {
        // Branch order decides which declaration is shown when several are present: car first,
        // then housing, then motorbike, then mobile.
        when {
            carDeclarationWithDrivers != null -> {
                carDeclarationWithDrivers?.let {
                    buildDeclarationCard(
                        contract.contract.contractNumber,
                        it.carDeclaration,
                        contract.contract
                    )
                }
            }

            housingDeclarationWithBeneficiaries != null -> {
                housingDeclarationWithBeneficiaries?.let {
                    buildPropertyCard(
                        contract.contract.contractNumber,
                        it.housingDeclaration,
                        contract.contract
                    )
                }
            }

            motoDeclaration != null -> {
                motoDeclaration.let { buildInsuranceCard(contract.contract.contractNumber, motoDeclaration, contract.contract) }
            }

            mobileDeclaration != null -> {
                mobileDeclaration.let { buildSimpleCard(contract.contract.contractNumber, mobileDeclaration, contract.contract) }
            }

            else -> error("Contract type is not handled $this")
        }
    }
}
