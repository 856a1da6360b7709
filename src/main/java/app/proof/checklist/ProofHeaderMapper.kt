/*
 * Builds the header shown above a contract's proofs: an icon chosen from the contract type, plus a
 * title and description taken from whichever declaration the contract carries. Title and
 * description each try the car, motorbike and housing declarations in that order, and the title
 * also tries the mobile model. Each stops at the first non-null result.
 */
package app.proof.checklist

import android.content.Context
import androidx.annotation.DrawableRes
import app.contract.proof.ContractTypes
import app.contract18.ContractWithDeclarationAndProofs
import app.contract9.HousingKind
import app.proof2.ProofsContractHeaderViewData
import fr.melrovik.app.commons.contract.ContractType
import fr.melrovik.app.R

public fun ProofsViewStateMapper.createHeader(
    contract: ContractWithDeclarationAndProofs,
    context: Context,
): ProofsContractHeaderViewData {
    val icon = resolveIcon(contract)
    val title = resolveTitle(contract, context)
    val description = resolveDescription(contract)
    return ProofsContractHeaderViewData(
        iconResId = icon,
        title = title,
        description = description,
    )
}

private fun resolveTitle(
    contract: ContractWithDeclarationAndProofs,
    context: Context,
): String {
    // A car declaration always yields a string, possibly empty, so it never falls through to the
    // other declarations; for example, make and model give "<make> <model>".
    return contract.carDeclarationWithDrivers?.let { declaration ->
        val technicalSpec = declaration.carDeclaration.vehicle?.technicalSpecification
        (technicalSpec?.let { "${it.make} ${it.model}" } ?: "")
    } ?: contract.motoDeclaration?.let { motoDeclaration ->
        val vehiculeNeuf = motoDeclaration.vehicle.technicalSpecification
        "${vehiculeNeuf.brand} ${vehiculeNeuf.model}"
    } ?: contract.housingDeclarationWithBeneficiaries?.housingDeclaration?.let { declaration ->
        when (declaration.type.type) {
            HousingKind.House ->
                context.getString(
                    R.string.mrh_declaration_home_type_house_with_room_count,
                    declaration.roomsCount,
                )

            HousingKind.Apartment ->
                context.getString(
                    R.string.mrh_declaration_home_type_apartment_with_room_count,
                    declaration.roomsCount,
                )

            HousingKind.Student ->
                context.getString(R.string.mrh_declaration_home_type_student_housing)

            // A housing declaration whose type has no kind gives an empty title.
            null -> ""
        }
    } ?: contract.mobileDeclaration?.model ?: ""
}

private fun resolveDescription(
    contract: ContractWithDeclarationAndProofs,
): String? {
    // With a car declaration a missing plate gives an empty string; a housing location gives
    // "<town> <zipCode>"; a contract with none of these, such as a mobile one, gets null.
    return contract.carDeclarationWithDrivers?.let { declaration ->
        declaration.carDeclaration.vehicle?.licensePlate ?: ""
    } ?: contract.motoDeclaration?.vehicle?.licensePlate
        ?: contract.housingDeclarationWithBeneficiaries?.housingDeclaration?.let { declaration ->
            val address = declaration.location
            "${address.town} ${address.zipCode}"
        }
}

@DrawableRes
private fun resolveIcon(contract: ContractWithDeclarationAndProofs): Int =
    when (ContractTypes.toContractType(contract)) {
        ContractType.Car -> R.drawable.ic_car
        ContractType.Motorbike -> R.drawable.ic_motorbike
        ContractType.Mobile -> R.drawable.ic_phone
        ContractType.Mrh -> R.drawable.ic_housing
        ContractType.Pno -> R.drawable.ic_home
    }
