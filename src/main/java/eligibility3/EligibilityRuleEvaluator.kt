/*
 * Decides whether a motorbike is excluded from cover by running a fixed series of checks and
 * returning the first exclusion found. mapVehicle casts the incoming vehicle to VehicleInfo, then
 * tries the age, displacement, category, brand/model and power checks in that order. Each check
 * returns an ExclusionDetail.Vehicle carrying one EligibilityError, or null when it passes. The
 * only state is referenceDate, fixed at construction and defaulting to the current time, which
 * anchors the age cutoff for every evaluation made by one instance.
 */
package eligibility3

import javax.annotation.Nullable
import app.exclusion4.ExclusionHolder
import app.garnemex.vehicle.MotorbikeCategory
import app.garnemex.vehicle.VehicleInfo
import app.vehicle.mapping2.VehicleMapper
import insurance.exclusion.ExclusionDetail
import vehicle.registration.Vehicle
import java.util.Calendar
import java.util.Date

@Nullable
class EligibilityRuleEvaluator(
    private val referenceDate: Date = Date(),
) : VehicleMapper {

    /**
     * One restricted brand and model pair, matched case-insensitively by checkBrandModel.
     */
    private class BrandModel(val brand: String, val model: String)

    // Excludes vehicles registered 26 years or more before the reference date.
    private fun checkAge(vehicle: VehicleInfo): ExclusionDetail? {
        /**
         * A vehicle without a last registration year is never excluded for age.
         */
        val vehicleYear = vehicle.lastRegistrationYear ?: return null

        /**
         * Shifting the reference date back 26 years gives the cutoff year and month; for a
         * reference date in March 2024 this yields year 1998 and month 2, since Calendar.MONTH
         * counts from 0.
         */
        val calendar = Calendar.getInstance().apply {
            time = referenceDate
            add(Calendar.YEAR, -26)
        }
        val maxYear = calendar.get(Calendar.YEAR)
        val maxMonth = calendar.get(Calendar.MONTH)

        if (vehicleYear < maxYear) {
            return ExclusionDetail.Vehicle(EligibilityError.TooOldError, vehicle)
        }

        /**
         * In the cutoff year itself, the vehicle is excluded when modelYear is missing or not
         * greater than the cutoff's zero-based month.
         */
        if (vehicleYear == maxYear) {
            val modelYear = vehicle.modelYear ?: return ExclusionDetail.Vehicle(EligibilityError.TooOldError, vehicle)
            if (modelYear <= maxMonth) {
                return ExclusionDetail.Vehicle(EligibilityError.TooOldError, vehicle)
            }
        }

        return null
    }

    private fun checkCategory(vehicle: VehicleInfo): ExclusionDetail? {
        return when (vehicle.category) {
            MotorbikeCategory.Trial -> ExclusionDetail.Vehicle(EligibilityError.TrialRestrictedError, vehicle)
            MotorbikeCategory.Enduro -> ExclusionDetail.Vehicle(EligibilityError.EnduroRestrictedError, vehicle)
            MotorbikeCategory.Cross -> ExclusionDetail.Vehicle(EligibilityError.CrossRestrictedError, vehicle)
            MotorbikeCategory.Quad -> ExclusionDetail.Vehicle(EligibilityError.QuadRestrictedError, vehicle)
            MotorbikeCategory.Sport -> {
                val sraClass = vehicle.sraClass
                val sraGroup = vehicle.sraGroup

                // A Sport bike missing either SRA value is not excluded.
                if (sraGroup != null && sraClass != null) {
                    // The class test compares strings, so "G" is restricted and "F" is not; "*"
                    // sorts before "F" and needs its own check.
                    val isRestricted =
                        sraGroup > 14
                                || sraClass > "F"
                                || sraClass == "*"

                    if (isRestricted) {
                        return ExclusionDetail.Vehicle(EligibilityError.SportRestrictedError, vehicle)
                    }
                }
                null
            }

            else -> null
        }
    }

    private fun checkDisplacement(vehicle: VehicleInfo): ExclusionDetail? {
        // Only exactly 50 cc triggers this exclusion; 49 or 51 pass.
        return if (vehicle.commercialCC == 50) {
            ExclusionDetail.Vehicle(EligibilityError.Displacement50Error, vehicle)
        } else null
    }

    private fun checkBrandModel(vehicle: VehicleInfo): ExclusionDetail? {
        val restrictedModels = listOf(
            BrandModel("YAMAHA", "T-MAX"),
        )

        // Brand must match in full while the model only needs to appear within the name, so "T-MAX
        // 560" from YAMAHA matches; a null name becomes empty and matches nothing.
        val restricted = restrictedModels.filter { restricted ->
            val vehicleName = vehicle.vehicleName ?: ""
            vehicle.brandName2.uppercase() == restricted.brand.uppercase() &&
                    vehicleName.uppercase().contains(restricted.model.uppercase(), ignoreCase = false)
        }

        return if (restricted.isNotEmpty()) {
            ExclusionDetail.Vehicle(EligibilityError.BrandModelError, vehicle)
        } else null
    }

    private fun checkPower(vehicle: VehicleInfo): ExclusionDetail? {
        // A missing SRA group counts as 0 and never triggers this; group 19 and above does.
        return if ((vehicle.sraGroup ?: 0) > 18) {
            ExclusionDetail.Vehicle(EligibilityError.HighPowerError, vehicle)
        } else null
    }

    override fun mapVehicle(vehicle: Vehicle?): ExclusionHolder? {
        // Any other type, including null, throws IllegalStateException.
        val moto = vehicle as? VehicleInfo
            ?: error("Vehicle is not a MotoVehicleContract, check the implementation !")

        // The first non-null result wins, so order decides the reported error: a 50 cc Trial bike
        // reports Displacement50Error, not TrialRestrictedError.
        var res: ExclusionDetail? = checkAge(moto)
        res = res ?: checkDisplacement(moto)
        res = res ?: checkCategory(moto)
        res = res ?: checkBrandModel(moto)
        res = res ?: checkPower(moto)
        return res
    }
}
