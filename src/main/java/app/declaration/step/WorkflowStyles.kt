/*
 * Maps an insurance workflow to the icon, title, subtitle and flags shown on the declaration
 * address step, rejecting the workflows that step does not style.
 */
package app.declaration.step

import app.address.model.AddressContext as ButtonModes
import fr.melrovik.app.R
import insurance8.InsuranceType

object WorkflowStyles {
    fun styleFor(workflow: InsuranceType): ButtonModes {
        // Every workflow is listed and there is no else, so a new InsuranceType entry will not
        // compile until it gets a case here.
        return when(workflow) {
            InsuranceType.CarNormal,
            InsuranceType.CarLeasing -> throw IllegalStateException("Unsupported workflow : $workflow")
            // Mobile differs from Moto in setting controlKilometers to true, besides using its own
            // icon and texts.
            InsuranceType.Mobile -> ButtonModes(
                icon = R.drawable.l2p_0_data_3_phone_icon,
                title = R.string.declaration_address_mobile_title,
                displayPhoneNumber = false,
                kilometers = R.string.declaration_address_mobile_subtitle,
                controlKilometers = true
            )
            // DeclarationStepFactory sends housing workflows to its billing-address branch first,
            // so they never reach this call from there.
            InsuranceType.HousingNormal,
            InsuranceType.HousingNonOccupyingOwner -> throw IllegalStateException("Unsupported workflow : $workflow")
            InsuranceType.MotoNormal,
            InsuranceType.MotoLeasing -> ButtonModes(
                icon = R.drawable.l2p_0_data_2_moto_icon,
                title = R.string.declaration_address_moto_title,
                displayPhoneNumber = false,
                kilometers = R.string.declaration_address_moto_subtitle,
                controlKilometers = false
            )
        }
    }
}
