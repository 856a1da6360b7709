/*
 * Decorates an event handler so each tracked event carries contract context: the contract id and
 * levy frequency when they are known, the updated-phone flag always, and one optional extra
 * parameter. The public fields and updateLevyOptions can change at any time, and each track call
 * reads their current values, so later events reflect the latest settings.
 */
package app.tracking3

import analytics.EventHandler
import analytics.TrackingEvent
import app.housing2.AnalyticsParam
import app.housing2.AnnualOnlyFrequency
import app.housing2.MonthlyAndAnnualFrequency
import payment.PaymentMode

class ContractDetailsTracker2(
    private val tracker: EventHandler
) : EventHandler by tracker {
    var contractId: String? = null
    var updatedPhone: Boolean = false
    private var levyOptions: Boolean? = null
    var extraAttribute: AnalyticsParam? = null

    override fun track(
        item: TrackingEvent,
        vararg arguments: AnalyticsParam
    ) {
        val finalParams = appendContext(arguments = arguments.toList())
        tracker.track(item, *finalParams.toTypedArray())
    }

    private fun appendContext(arguments: List<AnalyticsParam>): MutableList<AnalyticsParam> {
        val finalParams = arguments.toMutableList()

        contractId?.let { params ->
            finalParams.add(
                AnalyticsParam.StringParam(
                    key = AnalyticsParam.AnalyticsKey.ContractId,
                    value = params
                )
            )
        }

        // Null means the payment modes were neither yearly-only nor yearly-and-monthly, and then
        // no LevyOptions param is sent.
        levyOptions?.let { value ->
            val levyOptions = if (value) {
                AnnualOnlyFrequency
            } else {
                MonthlyAndAnnualFrequency
            }

            val levyOptionsParam = AnalyticsParam.StringParam(
                key = AnalyticsParam.AnalyticsKey.LevyOptions,
                value = levyOptions.value
            )

            finalParams.add(levyOptionsParam)
        }

        // Always added, so events report false until updatedPhone is set.
        finalParams.add(
            AnalyticsParam.StringParam(
                key = AnalyticsParam.AnalyticsKey.UpdatedPhone,
                value = updatedPhone.toString()
            )
        )

        extraAttribute?.let(finalParams::add)

        return finalParams
    }

    fun updateLevyOptions(authorizePaymentTypes: List<PaymentMode>) {

        // Example: [Yearly] gives true (annual only), [Yearly, Monthly] gives false, and [Monthly]
        // or an empty list gives null.
        levyOptions = when {
            authorizePaymentTypes.contains(PaymentMode.Yearly).and(
                !authorizePaymentTypes.contains(PaymentMode.Monthly)
            ) -> true

            authorizePaymentTypes.contains(PaymentMode.Yearly).and(
                authorizePaymentTypes.contains(PaymentMode.Monthly)
            ) -> false

            else -> null
        }
    }
}
