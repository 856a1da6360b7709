package app.license2

import app.helpers.toDate
import app.licence.model.DrivingLicenceType
import app.text2.resetTimeOfDay
import java.util.Calendar
import java.util.Date

/**
 * Try to find the first eligible license date between [birthDate] and [referenceDate] starting
 * from the 16th birthday and checking each year until [referenceDate].
 * The earliest eligible date is the first date we could get the driving license we are asked for.
 *
 * @return the earliest eligible license date
 */
fun DriverLicenseCheck.firstEligibleDate(): Date {
    // Start from 16 years old
    var cal = Calendar.getInstance().also {
        it.time = birthDate.toDate()
        it.resetTimeOfDay()
    }
    // Overwritten inside the loop; it matters only when ageAtReference() is under 16, and then the
    // 16th birthday is returned.
    cal.add(Calendar.YEAR, 16)
    var age = 16
    while (age <= ageAtReference()) {
        // Rebuilt from birthDate on each pass, not added to the previous date, so a 29 February
        // birthday is not held on the 28th in later years.
        cal.time = birthDate.toDate()
        cal.add(Calendar.YEAR, age)
        val result = check(cal.time)
        if (result.isSuccess) {
            when (licenseType) {

                // For A2, A2BridgeA and BFormation prefer the start of the year when it is eligible too
                DrivingLicenceType.A2,
                DrivingLicenceType.A2BridgeA,
                DrivingLicenceType.BFormation -> {
                    val monthBegin =
                        Calendar.getInstance().also {
                            it.time = cal.time
                            it.resetTimeOfDay()
                            // 1 January of the same year. It is kept only if it also passes; for
                            // example, A2 fails there when 18 is reached mid-year.
                            it[Calendar.MONTH] = Calendar.JANUARY
                            it[Calendar.DAY_OF_MONTH] = 1
                        }
                    if (check(monthBegin.time).isSuccess) {
                        cal = monthBegin
                    }
                }

                // Other types keep the found date
                else -> {}
            }
            break
        }

        if (result.isFailure) {
            // ExpiredCalendarError ends the search; any other failure moves on to the next
            // birthday.
            when (result.exceptionOrNull()) {

                // Later dates fail this rule too, so stop searching
                is LicenseEligibility.ExpiredCalendarError -> break
            }
        }

        // In any other case move to the next year
        age++
    }
    // When no year passes, this is the last birthday tried, not a marker of failure.
    return cal.time
}

/**
 * Walk back from [referenceDate] one year at a time until a date passes the eligibility rules,
 * never going before [firstEligibleDate].
 *
 * @return the found date, or [firstEligibleDate] if that one is later
 */
fun DriverLicenseCheck.earliestEligibleDate(): Date {
    val earliestEligible = firstEligibleDate()
    val cal = Calendar.getInstance().also {
        it.time = referenceDate.toDate()
        it.resetTimeOfDay()
    }
    // The walk back never goes before the first eligible date.
    while (cal.time >= earliestEligible) {
        val result = check(cal.time)
        if (result.isSuccess) {
            break
        }
        if (result.isFailure) {
            when (result.exceptionOrNull()) {
                is LicenseEligibility.ExpiredCalendarError -> break

                // Keep the day and step back one year
                is LicenseEligibility.RecentLicenseError -> {}

                // Jump to the end of the previous year and keep checking
                else -> {
                    // A failure other than recency jumps to 31 December of the previous year:
                    // 2024-05-10 becomes 2023-12-31.
                    cal[Calendar.MONTH] = 11
                    cal[Calendar.DAY_OF_MONTH] = 31
                }
            }
            cal.add(Calendar.YEAR, -1)
        }
    }
    // Returns the later of the two dates.
    return if (earliestEligible < cal.time) { cal.time } else earliestEligible
}
