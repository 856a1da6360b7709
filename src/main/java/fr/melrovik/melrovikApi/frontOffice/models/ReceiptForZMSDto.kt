/*
 * Holds one receipt as a kotlinx.serialization record, with each property bound to the JSON key of
 * the same name. paymentState is encoded and decoded by ReceiptPaymentState's custom serializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName

@Keep
@kotlinx.serialization.Serializable
data class ReceiptForZMSDto(
    @SerialName("invoiceNumber")
    var invoiceNumber: String,
    @SerialName("paymentDate")
    var paymentDate: String,
    @SerialName("futurePaymentDate")
    var futurePaymentDate: String,
    @SerialName("paymentState")
    var paymentState: ReceiptPaymentState,
    @SerialName("price")
    var price: Double,
    @SerialName("options")
    var options: String,
    @SerialName("typeContract")
    var typeContract: String,
)
