/*
 * Converts a fraud-risk response into the payment types a subscriber may use, together with the
 * list of exclusion codes.
 */
package app.subscription.fraud

import app.payment9.SCheckInformationResult as CheckInformationResult
import fr.melrovik.melrovikApi.frontOffice.models.CheckFraudRiskDto
import fr.melrovik.melrovikApi.frontOffice.models.EAllowedPaymentMethod
import payment.PaymentMode

object FraudRiskMapper {

    fun mapFraudRisk(info: CheckFraudRiskDto): CheckInformationResult {
        // Null exclusions become an empty list, so a missing list means no errors.
        val errors = info.exclusions
            ?.map { exclusion -> exclusion.code }
            .orEmpty()

        // Only the first restriction carrying a non-null allowed-methods list counts, and later
        // ones are ignored; for example, restrictions with null methods and then [Yearly] give
        // [Yearly].
        val allowedPaymentMethods = info.subscriptionRestrictions
            ?.firstOrNull { restriction -> restriction.allowedPaymentMethods != null }
            ?.allowedPaymentMethods

        // Any exclusion forbids every payment type; without restrictions both types are allowed.
        val paymentFrequencies = when {
            errors.isNotEmpty() -> emptyList<PaymentMode>()
            // An empty allowed list, or one holding only unmapped methods, yields no payment
            // types, unlike a missing list.
            allowedPaymentMethods != null -> allowedPaymentMethods
                .mapNotNull { paymentMethod -> paymentMethod.toPaymentFrequency() }
            else -> listOf(PaymentMode.Monthly, PaymentMode.Yearly)
        }

        return CheckInformationResult(
            authorizePaymentTypes = paymentFrequencies,
            errors
        )
    }

    /**
     * Methods other than Monthly and Yearly map to null and are dropped.
     */
    private fun EAllowedPaymentMethod.toPaymentFrequency(): PaymentMode? = when (this) {
        EAllowedPaymentMethod.Monthly -> PaymentMode.Monthly
        EAllowedPaymentMethod.Yearly -> PaymentMode.Yearly
        else -> null
    }
}
