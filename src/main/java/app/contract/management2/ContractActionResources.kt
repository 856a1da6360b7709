/*
 * Maps each ContractAction to a pair of Android resource ids, a title string and an icon drawable,
 * fixed once when the object is built. Every branch of the when in init must assign both vals, so
 * an action with no branch here would stop the class compiling.
 */
package app.contract.management2

import contract.management.ContractAction
import fr.melrovik.app.R

/** Title string and icon drawable shown for a contract action. */
internal class ContractActionResources(
    contractAction: ContractAction
) {

    /**
     * String resource id, resolved to text by ContractActionList through stringResource.
     */
    val titleRes: Int
    /**
     * Drawable resource id, drawn by ContractActionList through painterResource at 40 dp.
     */
    val iconRes: Int

    init {
        // The when has no else branch, so each action case needs its own branch.
        when (contractAction) {
            // EldeTec and CarAddressModification share the same icon; only the title tells
            // them apart.
            ContractAction.EldeTec -> {
                // EldeTec takes the address move title, not a string named after the action
                // itself.
                titleRes = R.string.view_contract_management_address_move
                iconRes = R.drawable.ic_car_check
            }

            ContractAction.CarAddressModification -> {
                titleRes = R.string.view_contract_management_car_address_modification
                iconRes = R.drawable.ic_car_check
            }

            ContractAction.Beneficiaries -> {
                titleRes = R.string.view_contract_management_beneficiaries
                iconRes = R.drawable.ic_users
            }

            ContractAction.DriversList -> {
                titleRes = R.string.view_contract_management_drivers_list
                iconRes = R.drawable.ic_person
            }

            ContractAction.BriroNo -> {
                titleRes = R.string.view_contract_management_formula_change
                iconRes = R.drawable.ic_money
            }

            ContractAction.AlveNex -> {
                titleRes = R.string.view_contract_management_vehicle_swap
                iconRes = R.drawable.ic_car_diving
            }

            ContractAction.Dalbeno -> {
                titleRes = R.string.view_contract_management_dalbeno
                iconRes = R.drawable.ic_car_wash
            }
        }
    }
}
