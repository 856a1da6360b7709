/*
 * Decides whether a quote has a qualified accompanist driver, by checking each candidate's licence
 * seniority against a fixed minimum of five years.
 */
package accompanist

import app.quote.accompanist.AccompanistDriverQuoteContext

object AccompanistChecker {

    private fun isAccompanistQualified(accompanistDriver: AccompanistDriverQuoteContext): Boolean {
        val MIN_ACCOMPANIST_DRIVER_PERMIT_YEAR = 5
        return accompanistDriver.driverLicenceYears >= MIN_ACCOMPANIST_DRIVER_PERMIT_YEAR
    }

    fun hasQualifiedAccompanist(
        accompanistDrivers: List<AccompanistDriverQuoteContext>,
    ): Boolean {
        // True as soon as one driver holds a licence for at least five years; an empty list gives
        // false.
        return accompanistDrivers.any(::isAccompanistQualified)
    }
}
