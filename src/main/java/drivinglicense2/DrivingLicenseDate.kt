/*
 * Data class wrapping an optional date, printed under its own fixed label.
 */
package drivinglicense2

import java.util.Date

data class DrivingLicenseDate(val date: Date?) {
    override fun toString(): String = "SubscriptionMotoDeclarationStepDrivingLicenseDate(date=$date)"
}
