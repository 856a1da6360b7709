/*
 * Holds a payment intent's fields as a mutable, serializable record that JSON with matching keys
 * decodes into.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PaymentIntentDto(
    var id: String,
    var `object`: String,
    var amount: Int,
    var captureMethod: String,
    var clientSecret: String,
    var confirmationMethod: String,
    var created: Long,
    var currency: String,
    var paymentMethodTypes: MutableList<String>
)
