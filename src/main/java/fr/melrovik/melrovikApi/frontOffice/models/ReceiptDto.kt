/*
 * Holds one receipt's values for kotlinx.serialization; every field is required, dates stay plain
 * strings, and paymentState is read and written through its own serializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ReceiptPaymentStateSerializer

/**
 * Keep stops code shrinking from removing or renaming the class.
 */
@Serializable
@Keep
data class ReceiptDto(
    var invoiceNumber: String,
    var paymentDate: String,
    var futurePaymentDate: String,
    @Serializable(with = ReceiptPaymentStateSerializer::class)
    var paymentState: ReceiptPaymentState,
    var price: Double,
    var options: String,
    var typeContract: String,
    var state: String,
    var paymentMode: String,
    var nature: String,
    var endDate: String,
    var stateDate: String
)
