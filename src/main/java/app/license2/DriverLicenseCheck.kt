/*
 * Decides whether a licence of one DrivingLicenceType, obtained on a given date, meets fixed age
 * and calendar-year rules, returning Result.success(Unit) or a failure holding one
 * LicenseEligibility object. Both check overloads go through the Date version. That version
 * computes the age on the licence date, rejects future dates, then hands off to one private rule
 * method per category. Each rule method returns the first rule that fails, so the order of its
 * tests decides the error reported. firstEligibleDate and earliestEligibleDate call check
 * repeatedly and branch on specific errors.
 */
package app.license2

import app.helpers.toDate
import app.helpers.toJavaLocalDate as toLocalDate2
import app.helpers.getAge as yearsUntil
import app.licence.model.DrivingLicenceType
import app.text2.resetTimeOfDay
import app.text2.yearsBetween
import java.time.LocalDate
import java.util.Calendar
import java.util.Date

/**
 * referenceDate acts as "today" for the future-date test and for the A2BridgeA two-year gap, and
 * defaults to the date at construction.
 */
class DriverLicenseCheck(
        val licenseType: DrivingLicenceType,
        val birthDate: LocalDate,
        val referenceDate: LocalDate = LocalDate.now()
) : LicenseCheck {

    override fun check(driverLicenseDate: LocalDate): Result<Unit> {
        // Converts to Date and reuses the overload below, so both entry points apply identical
        // rules.
        return check(driverLicenseDate.toDate())
    }

    /**
     * Get the age of the driver at [referenceDate]
     *
     * @return the relative age
     */
    fun ageAtReference() = birthDate.yearsBetween(referenceDate)

    /**
     * Checks whether a license of [licenseType] obtained on [driverLicenseDate] is eligible.
     */
    fun check(driverLicenseDate: Date): Result<Unit> {
        val age = birthDate.yearsBetween(driverLicenseDate.toLocalDate2())
        val cal = Calendar.getInstance().also {
            it.time = driverLicenseDate
            it.resetTimeOfDay()
        }
        val licenseYear = cal[Calendar.YEAR]
        // This runs before any category rule, so a future date yields FutureDateError for every
        // category.
        if (cal.time > referenceDate.toDate()) {
            return Result.failure(LicenseEligibility.FutureDateError)
        }
        // The when is used as an expression, so it must cover every DrivingLicenceType value, and
        // a new category needs a branch here.
        return when (licenseType) {
            DrivingLicenceType.B -> checkTypeB(cal.time, age, licenseYear)
            DrivingLicenceType.BFormation -> checkBFormation(age, licenseYear)
            DrivingLicenceType.A1 -> checkTypeA1(age)
            DrivingLicenceType.A2 -> checkTypeA2(age, licenseYear)
            DrivingLicenceType.A -> checkTypeA(age, licenseYear)
            DrivingLicenceType.A2BridgeA -> checkA2Bridge(cal.time, age, licenseYear)
            DrivingLicenceType.B1 -> checkTypeB1(age, licenseYear)
        }
    }

    private fun checkTypeA(driverLicenseAge: Int, driverLicenseYear: Int): Result<Unit> {
        // we need to check if the user is too young to get directly access to the A category.
        if (driverLicenseAge < 20 && (driverLicenseYear > 2013 || driverLicenseAge < 18)) {
            // Example: age 19 in 2010 passes, age 19 in 2015 fails, and age 17 fails in any year.
            return Result.failure(LicenseEligibility.ProbationaryError)
        }
        return Result.success(Unit)
    }

    private fun checkTypeA1(driverLicenseAge: Int): Result<Unit> {
        // Just check the minimum age of 16 years old
        if (driverLicenseAge < 16) {
            return Result.failure(LicenseEligibility.TooYoungError)
        }
        // we have no other checks for this license category
        return Result.success(Unit)
    }

    /**
     * Age is tested before year, so a 17-year-old with a 2010 licence gets UnderageA2Error, not
     * LicenseYearError.
     */
    private fun checkTypeA2(driverLicenseAge: Int, driverLicenseYear: Int): Result<Unit> {
        if (driverLicenseAge < 18) {
            return Result.failure(LicenseEligibility.UnderageA2Error)
        }
        if (driverLicenseYear < 2013) {
            return Result.failure(LicenseEligibility.LicenseYearError)
        }
        return Result.success(Unit)
    }

    private fun checkA2Bridge(driverLicenseDate: Date, driverLicenseAge: Int, driverLicenseYear: Int): Result<Unit> {
        if (driverLicenseAge < 18) {
            return Result.failure(LicenseEligibility.UnderageError)
        }
        if (driverLicenseYear < 2013) {
            return Result.failure(LicenseEligibility.OldLicenseError)
        }
        // The gap runs from the licence date to referenceDate, and under 2 years
        // earliestEligibleDate keeps the day and steps back one year.
        if (driverLicenseDate.yearsUntil(referenceDate.toDate()) < 2) {
            return Result.failure(LicenseEligibility.RecentLicenseError)
        }
        return Result.success(Unit)
    }

    private fun checkTypeB(driverLicenseDate: Date, driverLicenseAge: Int, driverLicenseYear: Int): Result<Unit> {
        val cal = Calendar.getInstance()
        cal.time = driverLicenseDate
        val realYear = cal[Calendar.YEAR]
        if (driverLicenseAge < 18) {
            return Result.failure(LicenseEligibility.UnderageBError)
        }

        // if the license is too recent proscribe
        if (driverLicenseYear >= 2007) {
            return Result.failure(LicenseEligibility.ModernLicenseError)
        }

        // the license date must not be after 1980
        if (realYear > 1980) {
            // Example at age 18: 1979 passes, 1985 fails here, and 2010 already failed above.
            // firstEligibleDate stops searching on this error.
            return Result.failure(LicenseEligibility.ExpiredCalendarError)
        }
        return Result.success(Unit)
    }

    private fun checkTypeB1(driverLicenseAge: Int, driverLicenseYear: Int): Result<Unit> {
        if (driverLicenseAge < 16) {
            return Result.failure(LicenseEligibility.TooYoungB1Error)
        }
        // B1 therefore needs age 16 or more and a licence year of 2012 or earlier.
        if (driverLicenseYear >= 2013) {
            return Result.failure(LicenseEligibility.RecentYearError)
        }
        return Result.success(Unit)
    }

    private fun checkBFormation(driverLicenseAge: Int, driverLicenseYear: Int): Result<Unit> {
        if (driverLicenseAge < 20) {
            return Result.failure(LicenseEligibility.AgeUnder20Error)
        }
        // For example, age 21 with a 2010 licence fails here.
        if (driverLicenseYear < 2011) {
            return Result.failure(LicenseEligibility.LicenseYear2011Error)
        }
        return Result.success(Unit)
    }
}
