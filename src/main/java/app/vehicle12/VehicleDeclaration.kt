/*
 * Vehicle facts for a subscription declaration; registration date and years stay strings while
 * acquisition date is a LocalDate, and the private sra still counts in equals and hashCode.
 */
package app.vehicle12

import java.time.LocalDate
import subscription4.SubscriptionSra as SubscriptionKey
import app.subscription.spec.SubscriptionAutoTechnicalSpecification

data class VehicleDeclaration(
    val licensePlate: String?,
    private val sra: SubscriptionKey,
    val technicalSpecification: SubscriptionAutoTechnicalSpecification,
    val registrationDate: String?,
    val years: String?,
    val acquisitionDate: LocalDate?,
) {
    /**
     * Printed as SubscriptionAutoDeclarationStepVehicle, so match logs on that label; the private
     * sra is included.
     */
    override fun toString(): String {
        return "SubscriptionAutoDeclarationStepVehicle(licensePlate=$licensePlate, sra=$sra, technicalSpecification=$technicalSpecification, registrationDate=$registrationDate, years=$years, acquisitionDate=$acquisitionDate)"
    }

}
