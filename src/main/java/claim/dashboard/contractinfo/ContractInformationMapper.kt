/*
 * Turns contract data into the row view data used in the claim dashboard's contract information.
 * buildContractItem takes a ContractInfo and fills the icon, title, subtitle and description from
 * the private helpers, each of which branches on Car or Housing and often on the offer code.
 * buildClaimItem first derives a ContractInfo from a claim entity through ContractMapper. It
 * reuses only the icon and takes its title and subtitle from the entity, and it returns null when
 * no contract can be derived.
 */
package claim.dashboard.contractinfo

import android.content.Context
import app.R.drawable
import app.R.string
import app.claim.entity.ClaimEntity
import app.claims.viewdata.ContractInfo
import app.claims.viewdata.ContractInfo.Car
import app.claims.viewdata.ContractInfo.Housing
import app.claims.viewdata.ContractInfo.Housing.HousingType.Apartment
import app.claims.viewdata.ContractInfo.Housing.HousingType.House
import app.claims.viewdata.ContractInfo.Housing.HousingType.Student
import mapper.contract.ContractMapper

object ContractInformationMapper {

    @Suppress("DEPRECATION")
    private fun getContractLabel(
        claimContractType: ContractInfo,
        context: Context
    ): String = when (claimContractType) {
        is Car -> {
            // A missing licence plate gives an empty label, not null.
            claimContractType.licensePlate.orEmpty()
        }
        is Housing -> when (claimContractType.type) {
            House -> context.getString(string.insurance_contract_house, claimContractType.roomsCount)
            Apartment -> context.getString(string.insurance_contract_apartment, claimContractType.roomsCount)
            Student -> context.getString(string.insurance_contract_dorm)
        }
    }

    @Suppress("DEPRECATION")
    private fun getContractIcon(claimContractType: ContractInfo): Int {
        return when (claimContractType) {
            is Car -> drawable.ic_car
            is Housing -> {
                when (claimContractType.type) {
                    House -> {
                        // Offer code F4 selects the multifamily variant of the house icon. Any
                        // other code, null included, keeps the default house icon.
                        if (claimContractType.offerCode == "F4") {
                            drawable.ic_contract_multifamily_house_with_name
                        } else {
                            drawable.ic_contract_house_with_name
                        }
                    }
                    Apartment -> {
                        if (claimContractType.offerCode == "F4") {
                            drawable.ic_contract_multifamily_apartment_with_name
                        } else {
                            drawable.ic_contract_apartment_with_name
                        }
                    }
                    // Student housing has one icon whatever its offer code.
                    Student -> drawable.ic_contract_student
                }
            }
        }
    }

    /**
     * Null parts become empty strings, so a car with make "X" and no model gives "X " and one with
     * neither gives a single space.
     */
    private fun getContractSubtitle(
        claimContractType: ContractInfo,
    ): String = when (claimContractType) {
        is Car -> "${claimContractType.make.orEmpty()} ${claimContractType.model.orEmpty()}"
        is Housing -> "${claimContractType.town.orEmpty()} ${claimContractType.zipCode.orEmpty()}"
    }

    @Suppress("DEPRECATION")
    private fun getContractTitle(
        context: Context,
        claimContractType: ContractInfo,
    ): String = when (claimContractType) {
        is Car -> {
            // F2 and F4 share the standard label. A null or unlisted code falls to the
            // inactive-category text.
            when (claimContractType.offerCode) {
                "F1" -> context.getString(string.contract_car_type_mini)
                "F2", "F4" -> context.getString(string.contract_car_type_standard)
                "F3" -> context.getString(string.contract_car_type_xl)
                else -> context.getString(string.no_contract_category_inactive)
            }
        }
        is Housing -> {
            // These codes show the contract's own offer name, or an empty string when it is null.
            // F4 instead picks a fixed text by isFurnished.
            when (claimContractType.offerCode) {
                "F1", "F2", "F3", "F5", "F6", "F7", "F8" -> claimContractType.offerName.orEmpty()
                "F4" -> {
                    if (claimContractType.isFurnished) {
                        context.getString(string.insurance_offer_f4_furnished)
                    } else {
                        context.getString(string.insurance_offer_f4_unfurnished)
                    }
                }
                "F9" -> context.getString(string.insurance_offer_f9)
                else -> context.getString(string.no_contract_category_inactive)
            }
        }
    }

    fun buildClaimItem(
        valteTo: ClaimEntity,
        context: Context
    ): ValteToDetailContractInformationItemViewData? {
        // When the mapper returns null, the let is skipped and the whole item is null.
        val claimContractType = ContractMapper.fromRequest(valteTo)
        return claimContractType?.let {
            // The title is built from the contract reference and the subtitle is the raw product,
            // so getContractTitle and getContractSubtitle are not used here, and the description
            // stays null.
            ValteToDetailContractInformationItemViewData(
                icon = getContractIcon(it),
                title = context.getString(
                    string.claim_information_contract,
                    valteTo.contractReference
                ),
                subtitle = valteTo.contractProduct,
                description = null
            )
        }
    }

    fun buildContractItem(
        claimContractType: ContractInfo,
        context: Context
    ): ValteToDetailContractInformationItemViewData {
        // Every text field is non-null on this path, because each helper maps nulls to empty
        // strings or resource text.
        return ValteToDetailContractInformationItemViewData(
            icon = getContractIcon(claimContractType),
            title = getContractTitle(context, claimContractType),
            subtitle = getContractSubtitle(claimContractType),
            description = getContractLabel(claimContractType, context)
        )
    }
}
