/*
 * Failure reasons that the licence checks return inside Result.failure. They extend Throwable so
 * that Result can carry them. The private constructor means only the objects nested here exist.
 * Each object is a single shared instance, so callers match them with `is` in a when.
 */
package app.license2

sealed class LicenseEligibility private constructor() : Throwable() {

    object TooYoungError : LicenseEligibility()
    object RecentLicenseError : LicenseEligibility()
    object UnderageError : LicenseEligibility()
    object OldLicenseError : LicenseEligibility()
    object UnderageA2Error : LicenseEligibility()
    object LicenseYearError : LicenseEligibility()
    object ExpiredCalendarError : LicenseEligibility()
    object ProbationaryError : LicenseEligibility()
    object RecentYearError : LicenseEligibility()
    object TooYoungB1Error : LicenseEligibility()
    object AgeUnder20Error : LicenseEligibility()
    object LicenseYear2011Error : LicenseEligibility()
    object ModernLicenseError : LicenseEligibility()
    object UnderageBError : LicenseEligibility()
    object FutureDateError : LicenseEligibility()
}
