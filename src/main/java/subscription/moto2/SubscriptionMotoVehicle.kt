/*
 * Motorcycle vehicle value with hand-written equality over all five constructor fields. Two
 * instances are equal only when every field matches, and hashCode combines the same fields so that
 * equal objects hash alike.
 */
package subscription.moto2

import app.vehicle.spec.SubscriptionMotoTechnicalSpecification as MotoTechnicalSpecification
import subscription4.SubscriptionSra as SubscriptionKey

class SubscriptionMotoVehicle(
	val licensePlate: String?,
	private val sra: SubscriptionKey,
	val technicalSpecification: MotoTechnicalSpecification,
	val salesStartYear: String?,
	val registrationDate: String?
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SubscriptionMotoVehicle) return false

		if (licensePlate != other.licensePlate) return false
		// sra is private but still compared, so it affects equality even though callers cannot
		// read it.
		if (sra != other.sra) return false
		if (technicalSpecification != other.technicalSpecification) return false
		if (salesStartYear != other.salesStartYear) return false
		if (registrationDate != other.registrationDate) return false

		return true
	}

	override fun hashCode(): Int {
		// A null field adds 0, and each step multiplies by 31 before adding the next hash, so
		// field order changes the result.
		var result = licensePlate?.hashCode() ?: 0
		result = 31 * result + sra.hashCode()
		result = 31 * result + technicalSpecification.hashCode()
		result = 31 * result + (salesStartYear?.hashCode() ?: 0)
		result = 31 * result + (registrationDate?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "SubscriptionMotoDeclarationStepVehicle(licensePlate=$licensePlate, sra=$sra, technicalSpecification=$technicalSpecification, salesStartYear=$salesStartYear, registrationDate=$registrationDate)"
	}
}
