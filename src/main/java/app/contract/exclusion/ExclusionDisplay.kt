/*
 * Holds fixed icon, title and description resource ids, with one object for vehicle contracts and
 * one for property contracts; both use the same attention icon.
 */
package app.contract.exclusion

import fr.melrovik.app.R

sealed class ExclusionDisplay(val icon: Int, val title: Int, val description: Int) {
    object VehicleExclusionDisplay : ExclusionDisplay(
        R.drawable.ic_attention,
        R.string.contract_cancellation_temporarily_excluded_a,
        R.string.termination_exclusion_of_temporary_right_to_damages_vehicle,
    )

    object PropertyExclusionDisplay : ExclusionDisplay(
        R.drawable.ic_attention,
        R.string.contract_cancellation_temporarily_excluded_b,
        R.string.termination_exclusion_of_temporary_right_to_damages_property,
    )
}
