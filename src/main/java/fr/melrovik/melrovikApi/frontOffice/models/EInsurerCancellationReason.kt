/*
 * Lists reasons an insurer can give for a cancellation, each paired with an upper snake case
 * string; kotlinx serialization encodes this type with InsurerCancellationReasonSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.InsurerCancellationReasonSerializer

@Keep
@Serializable(with = InsurerCancellationReasonSerializer::class)
enum class EInsurerCancellationReason(val value: String) {
    FakeStatement("FAKE_STATEMENT"),
    Claims("CLAIMS"),
    FraudClaims("FRAUD_CLAIMS"),
    OutstandingPayment("OUTSTANDING_PAYMENT"),
    Nullity("NULLITY"),
    ConformityDefault("CONFORMITY_DEFAULT"),
    Other("OTHER"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns value, so FraudClaims prints as FRAUD_CLAIMS and OutstandingPayment prints as
     * OUTSTANDING_PAYMENT.
     */
    override fun toString(): String {
        return value
    }
}
