/*
 * Lists the payment states a receipt can have, each paired with a fixed string. Encoding and
 * decoding go through ReceiptPaymentStateSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import serializers.ReceiptPaymentStateSerializer

@Keep
@kotlinx.serialization.Serializable(with = ReceiptPaymentStateSerializer::class)
enum class ReceiptPaymentState(val value: String) {
    Payed("INVOICE_PAYED"),
    NotPayed("INVOICE_NOT_PAYED"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns the paired string instead of the constant name, so Payed prints as INVOICE_PAYED.
     */
    override fun toString(): String {
        return value
    }
}
