/*
 * Turns payment types into the view data for the selection screen. Each type maps to a fixed
 * title, icon and tracking value, and the screen title is taken from the context.
 */
package app.payment.modes

import acquisition.type.AcquisitionTypeChoiceViewData
import acquisition.type.AcquisitionTypeContext
import acquisition.type.AcquisitionTypeViewData
import app.housing2.PaymentMethod
import app.payment.model.PaymentType
import fr.melrovik.app.R

object PaymentModeMapper {

    /**
     * Because this when is an expression with no else, Kotlin requires a branch for every
     * PaymentType value, so adding a type means adding a mapping here. Each trackingValue comes
     * from the PaymentMethod constant of the same name.
     */
    private fun toPaymentModeItem(
            mode: PaymentType
    ): AcquisitionTypeChoiceViewData {

        return when (mode) {
            // testId is the enum name in lowercase. lowercase() ignores the device locale, so
            // CashPayment always gives "cashpayment".
            PaymentType.CreditPaymentProgress -> AcquisitionTypeChoiceViewData(
                    id = mode.id,
                    title = R.string.payment_mode_credit_progress,
                    image = R.drawable.ic_payment_credit_paying,
                    trackingValue = PaymentMethod.CreditPaymentProgress.value,
                    testId = mode.name.lowercase()
            )

            PaymentType.CreditPaymentDone -> AcquisitionTypeChoiceViewData(
                    id = mode.id,
                    title = R.string.payment_mode_credit_done,
                    image = R.drawable.ic_payment_credit_done,
                    trackingValue = PaymentMethod.CreditPaymentDone.value,
                    testId = mode.name.lowercase()
            )

            PaymentType.CashPayment -> AcquisitionTypeChoiceViewData(
                    id = mode.id,
                    title = R.string.payment_mode_cash,
                    image = R.drawable.ic_payment_cash,
                    trackingValue = PaymentMethod.CashPayment.value,
                    testId = mode.name.lowercase()
            )

            // This is the only mode that sets a subtitle; the others leave subTitle at its
            // default.
            PaymentType.Leasing -> AcquisitionTypeChoiceViewData(
                    id = mode.id,
                    title = R.string.payment_mode_leasing,
                    subTitle = R.string.payment_mode_leasing_description,
                    image = R.drawable.ic_payment_leasing,
                    trackingValue = PaymentMethod.Leasing.value,
                    testId = mode.name.lowercase()
            )
        }
    }

    /**
     * Keeps the input order and length: an empty list gives an empty choice list, and a duplicate
     * type produces a duplicate item.
     */
    fun mapPaymentModes(
            acquisitionTypes: List<PaymentType>,
            context: AcquisitionTypeContext
    ): AcquisitionTypeViewData {
        val title = context.title

        val paymentModes = acquisitionTypes
                .map { acquisitionType ->
                    toPaymentModeItem(acquisitionType)
                }

        return AcquisitionTypeViewData(
                title,
                paymentModes
        )
    }
}
