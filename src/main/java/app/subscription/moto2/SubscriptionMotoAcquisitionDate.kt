/*
 * Holds one nullable Date, which is compared by value because the class is a data class.
 */
package app.subscription.moto2

import java.util.Date

data class SubscriptionMotoAcquisitionDate(val date: Date?) {

    override fun toString(): String = "SubscriptionMotoDeclarationStepAcquisitionDate(date=$date)"
}
