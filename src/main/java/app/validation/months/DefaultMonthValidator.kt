/*
 * Checks the moto value before the car value, so when both are null the result is Declined.
 */
package app.validation.months

import app.payment.error.PaymentFailure

class DefaultMonthValidator : MonthValidator {

    override fun validateMonths(
            motoNumberMonth: Int?,
            carNumberMonth: Int?
    ): Result<Unit> {

        return when {
            // Example: (null, 5) gives Declined, (3, null) gives Cancelled, and (3, 5) gives
            // success.
            motoNumberMonth == null ->
                Result.failure(PaymentFailure.Declined)

            carNumberMonth == null ->
                Result.failure(PaymentFailure.Cancelled)

            else -> Result.success(Unit)
        }
    }
}
