/*
 * Turns a MitaTraGarage (claim, contract type, garage, appointment and compliance flag) into one
 * DeclarationViewData state, resolving all text eagerly through the Context. createViewData checks
 * cases in a fixed priority and relies on the DeclarationStatus predicates. getContractTypeText
 * maps offer codes to the labels used in the closed-claim description.
 */
package app.claim.declaration

import android.content.Context
import claim.flow.MitaTraGarage
import app.claims.viewdata.ContractInfo
import fr.melrovik.app.R

class DeclarationViewDataFactory(
    private val context: Context
) {
    fun createViewData(
        declarationGarage: MitaTraGarage
    ): DeclarationViewData {
        val claim = declarationGarage.claim
        val contractType = declarationGarage.contractType
        return when {
            claim.isClosedDeclaration -> {
                val description: String
                val info: String?
                val canBookAppointment: Boolean
                // The exhaustive when over both ContractInfo kinds assigns every val; only Car
                // gets the extra info message and the secondary footer action.
                when (contractType) {
                    is ContractInfo.Car -> {
                        description = context.getString(R.string.claims_detail_statusCardDetail_closed_vehicle, getContractTypeText(contractType))
                        info = context.getString(R.string.claims_detail_statusCardMessage_closed_gina)
                        canBookAppointment = true
                    }
                    is ContractInfo.Housing -> {
                        description = context.getString(R.string.claims_detail_statusCardDetail_closed_vehicle, getContractTypeText(contractType))
                        info = null
                        canBookAppointment = false
                    }
                }
                DeclarationViewData.Refused(description, info, canBookAppointment)
            }
            // canBookAppointment here and in Default is true exactly for Car contracts, matching
            // the closed branch.
            !declarationGarage.isContractCompliant -> {
                val description = context.getString(R.string.claim_declared_with_no_vouchers_description)
                DeclarationViewData.WaitingForVouchers(
                    description = description,
                    canBookAppointment = contractType is ContractInfo.Car,
                    garage = declarationGarage.garage,
                    garageAppointment = declarationGarage.garageAppointment
                )
            }
            claim.needsGarageAttention(contractType, declarationGarage.garage) -> {
                val description = context.getString(R.string.claim_declared_with_vouchers_description)
                DeclarationViewData.ContractConformWithoutGarageSelected(description)
            }
            else -> {
                val description = context.getString(R.string.claim_nature_declared_description)
                DeclarationViewData.Default(
                    description = description,
                    canBookAppointment = contractType is ContractInfo.Car,
                    garage = declarationGarage.garage,
                    garageAppointment = declarationGarage.garageAppointment
                )
            }
        }
    }

    /**
     * A null offerCode yields an empty text for either contract type before any branch runs.
     */
    fun getContractTypeText(claimContractType: ContractInfo): String {
        val offerCode = claimContractType.offerCode ?: return ""
        return when (claimContractType) {
            is ContractInfo.Car -> context.getString(offerCode.offerCodeStringRes())
            is ContractInfo.Housing -> claimContractType.housingTypeLabel()
        }
    }

    /**
     * Unknown codes fall back to the default string rather than failing; F2 and F4 share the
     * scooter label.
     */
    private fun String.offerCodeStringRes(): Int =
        when (this) {
            "F1" -> R.string.common_contractType_motorbike
            "F2", "F4" -> R.string.common_contractType_scooter
            "F3" -> R.string.common_contractType_car
            else -> R.string.commun_ratio_default
        }

    /**
     * The label depends on the offer code and, for some codes, on the housing type or the
     * furnished flag.
     */
    private fun ContractInfo.Housing.housingTypeLabel(): String {
        val offerCode = offerCode ?: return context.getString(R.string.commun_ratio_default)
        val isFurnishedHousing = isFurnished
        val housingType = type
        // For the first two code groups, Student housing uses its offerName, falling back to an
        // empty label, while other types get a studio label; only F4 consults isFurnished.
        return when (offerCode) {
            "F1", "F5", "F6" -> if (housingType == ContractInfo.Housing.HousingType.Student) {
                offerName ?: ""
            } else {
                context.getString(R.string.common_contractType_furnished_studio)
            }

            "F2", "F7", "F8" -> if (housingType == ContractInfo.Housing.HousingType.Student) {
                offerName ?: ""
            } else {
                context.getString(R.string.common_contractType_studio)
            }
            "F3" -> context.getString(R.string.common_contractType_furnished_house)
            "F4" -> context.getString(
                if (isFurnishedHousing) R.string.common_contractType_furnished_flat
                else R.string.common_contractType_flat
            )

            "F9" -> context.getString(R.string.common_contractType_otheroffer)
            else -> context.getString(R.string.commun_ratio_default)
        }
    }
}
