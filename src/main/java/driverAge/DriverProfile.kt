/*
 * A read-only driver contract in which policyHolder and contactInfo may be null and the other
 * values may not.
 */
package driverAge

import app.disaster5.CQDisasterData as DisasterData
import app.quote.driver.InsurerType

interface DriverProfile {
    val policyHolder: InsurerType?
    val total: Int
    val yearsLicensed: Int
    val isEligible: Boolean
    val contactInfo: DisasterData?
}
