/*
 * Lists who can receive a disaster-case payment, each constant carrying its string form.
 * DisasterCasePaymentReceiverSerializer handles serialization.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.DisasterCasePaymentReceiverSerializer

@Keep
@Serializable(with = DisasterCasePaymentReceiverSerializer::class)
enum class EDisasterCasePaymentReceiver(val value: String) {
    Customer("CUSTOMER"),
    Repairer("REPAIRER"),
    ThirdParty("THIRD_PARTY"),
    Expert("EXPERT"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * ThirdParty prints as THIRD_PARTY because the stored value is returned.
     */
    override fun toString(): String {
        return this.value
    }
}
