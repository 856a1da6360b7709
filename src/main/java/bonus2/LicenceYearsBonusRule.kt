/*
 * Checks a no-claim bonus against a fixed range and against a floor that drops as licence years
 * grow.
 */
package bonus2

class LicenceYearsBonusRule(
    private val driverLicenceYears: Int?
) : BonusRule {

    // Lowest no-claim bonus considered consistent for the given number of years
    private fun discountForYears(years: Int) = when (years) {
        0 -> 1.0
        1 -> 0.95
        2 -> 0.90
        3 -> 0.85
        4 -> 0.80
        5 -> 0.76
        6 -> 0.72
        7 -> 0.68
        8 -> 0.64
        9 -> 0.60
        10 -> 0.57
        11 -> 0.54
        12 -> 0.51

        else -> if (years >= 13) 0.50 else 1.0
    }


    override fun evaluate(noClaimBonus: Double): Result<Unit> {
        return when {
            // The range checks run first, so out-of-range values never reach the floor lookup.
            noClaimBonus < 0.5 -> Result.failure(BonusException.NoClaimTooLowException)
            noClaimBonus > 3.5 -> Result.failure(BonusException.NoClaimTooHighException)
            else -> {
                // The floor is looked up one year ahead, with null counting as zero: 4 licence
                // years uses the entry for 5, which is 0.76, so a bonus of 0.70 fails as
                // Inconsistent(0.76).
                val yearsRequired = (driverLicenceYears ?: 0).plus(1)
                val requiredBonus = discountForYears(yearsRequired)

                if (noClaimBonus < requiredBonus) {
                    Result.failure(BonusException.Inconsistent(requiredBonus))
                } else
                    Result.success(Unit)
            }
        }
    }
}
