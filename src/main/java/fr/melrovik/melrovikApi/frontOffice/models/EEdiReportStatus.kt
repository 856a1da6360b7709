/*
 * EDI report statuses as constants paired with fixed string codes, with encoding and decoding
 * handed to a custom serializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EdiReportStatusSerializer

@Serializable(with = EdiReportStatusSerializer::class)
@Keep
public enum class EEdiReportStatus(public val value: String) {
    Pending("OPEN_PENDING"),
    RequestSent("OPEN_REQUEST_SENT"),
    Ok("OPEN_OK"),
    OkWithWarning("OPEN_OK_WITH_WARNING"),
    Rejected("OPEN_REJECTED"),
    ControlFailed("OPEN_CONTROL_FAILED"),
    ParsingUnknown("PARSING_UNKNOWN"),
    ;

    /**
     * Interpolation and logging show the code, such as OPEN_OK, rather than the constant name Ok.
     */
    override fun toString(): String = value
}
