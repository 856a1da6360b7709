/*
 * Pairs each roadside service a garage can offer with the drawable and string resources used to
 * show it.
 */
package app.garage.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.melrovik.app.R

/**
 * Both values are Android resource ids, so they must be resolved with a context or stringResource
 * before use.
 */
enum class RoadsideService(
    @DrawableRes val icon: Int,
    @StringRes val description: Int,
) {
    Towing(
        R.drawable.ic_roadside_service_towing,
        R.string.gs_garage_service_towing
    ),
    Towing247(
        R.drawable.ic_roadside_service_towing_247,
        R.string.gs_garage_service_towing_247
    ),
    ElectricRepair(
        R.drawable.ic_roadside_service_electric_repair,
        R.string.gs_garage_service_electric_repair
    ),
    /**
     * The three loan entries share one icon and differ only in their description, so they can be
     * told apart only by text.
     */
    UsedVehicleLoan(
        R.drawable.ic_roadside_service_loan_car,
        R.string.gs_garage_loan_car_used
    ),
    UsedAndPremiumVehicleLoan(
        R.drawable.ic_roadside_service_loan_car,
        R.string.gs_garage_loan_car_used_premium
    ),
    PremiumVehicleLoan(
        R.drawable.ic_roadside_service_loan_car,
        R.string.gs_garage_loan_car_premium
    ),
    /**
     * Like every entry, this pairs a drawable with a string; the enum order follows the
     * declaration order here.
     */
    WreckedCar(
        R.drawable.ic_roadside_service_wreckedcar,
        R.string.gs_garage_service_wrecked
    )
}
