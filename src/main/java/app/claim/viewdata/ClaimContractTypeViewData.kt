/*
 * Presents a claim's contract from a ContractInfo value, choosing an icon and a description in **
 * markers by its subtype. Car shows make, model and plate; Housing shows a localized type label,
 * town and zip code, and its icon varies with the housing type.
 */
package app.claim.viewdata

import android.content.Context
import app.claims.viewdata.ContractInfo
import fr.melrovik.app.R

data class ClaimContractTypeViewData(private val contractType: ContractInfo) : ClaimContractViewData {

    /**
     * Non-nullable, unlike the interface, because the when covers both ContractInfo subtypes and
     * every housing type with no else branch.
     */
    override fun getIconResId(): Int {
        return when (contractType) {
            is ContractInfo.Car -> R.drawable.ic_car
            is ContractInfo.Housing -> getIconByTypeHousing(contractType)
        }
    }

    override fun getContractType() = contractType

    override fun getDescription(context: Context): String {
        // Null parts become empty strings but their spaces stay: a Car with make M, no model and
        // plate P1 gives "**M ** P1".
        return when (contractType) {
            is ContractInfo.Car -> {
                val make = contractType.make.orEmpty()
                val model = contractType.model.orEmpty()
                val licensePlate = contractType.licensePlate.orEmpty()
                "**$make $model** $licensePlate"
            }
            is ContractInfo.Housing -> {
                // Apartment and House format roomsCount into their strings; Student uses a fixed
                // string with no room count.
                val type = when (contractType.type) {
                    ContractInfo.Housing.HousingType.Apartment -> context.getString(
                        R.string.housing_apartment_rooms_count,
                        contractType.roomsCount
                    )
                    ContractInfo.Housing.HousingType.House -> context.getString(
                        R.string.common_house_rooms_count,
                        contractType.roomsCount
                    )
                    ContractInfo.Housing.HousingType.Student -> context.getString(R.string.common_students)
                }
                val town = contractType.town.orEmpty()
                val postCode = contractType.zipCode.orEmpty()

                "**$type** $town $postCode"
            }
        }
    }

    private fun getIconByTypeHousing(contractType: ContractInfo.Housing): Int {
        return when (contractType.type) {
            ContractInfo.Housing.HousingType.Apartment -> R.drawable.ic_home
            ContractInfo.Housing.HousingType.House -> R.drawable.ic_home
            ContractInfo.Housing.HousingType.Student -> R.drawable.ic_student_housing
        }
    }
}
