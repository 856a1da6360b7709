package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.DisasterCasePaymentReceiverSerializer

/**
 * Payment DTO
 */
@Serializable
@Keep
data class PaymentDto(
    var reference: String,
    @Serializable(with = DisasterCasePaymentReceiverSerializer::class) var receiver: EDisasterCasePaymentReceiver,
    var date: String,
    var paymentMode: String,
    var validationDate: String,
    var paymentNumber: String,
    var warranty: String,
    var physicalDamageAmount: String,
    var bodilyInjuriesAmount: String,
    var fees: String,
    var nonPhysicalDamageAmount: String,
    var totalAmount: String
)
