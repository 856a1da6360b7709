/*
 * Flags young, recently licensed riders of mid-displacement motorbikes. offerFor first checks
 * engine displacement, and createOffer then checks category, age and licence tenure, each measured
 * in years up to referenceDate.
 */
package eligibility

import app.exclusion4.ExclusionHolder
import app.helpers.toDate
import app.license2.LicenseError
import app.garnemex.vehicle.MotorbikeCategory
import app.text2.yearsBetween
import insurance.exclusion.ExclusionDetail
import java.time.LocalDate

class YoungDriverRule(
    private val driverBirthDate: LocalDate,
    private val referenceDate: LocalDate = LocalDate.now(),
    private val engineDisplacement: Int,
    private val category: MotorbikeCategory,
) : EligibilityRule {

    private fun createOffer(driverLicenseDate: LocalDate): ExclusionHolder? {

        val yearsSinceLicense = driverLicenseDate.yearsBetween(referenceDate)
        // All three conditions must hold, so a non-Custom rider aged 20 with a licence under one
        // year old is excluded, and Custom bikes never are.
        return if (
            category != MotorbikeCategory.Custom
            && ageInYears <= 20
            && yearsSinceLicense < 1
        )
            ExclusionDetail.DrivingElnoLio(
                exclusion = LicenseError.InvalidLicenseError,
                value = driverLicenseDate.toDate()
            )
        else
            null
    }

    override fun offerFor(
        driverLicenseDate: LocalDate,
    ): ExclusionHolder? = if (engineDisplacement in 126 until 751)
        createOffer(driverLicenseDate)
    else
        null

    /**
     * The age is recomputed on each access.
     */
    val ageInYears get() = driverBirthDate.yearsBetween(referenceDate)
}
