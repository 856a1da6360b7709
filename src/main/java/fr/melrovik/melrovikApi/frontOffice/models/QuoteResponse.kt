/*
 * Wraps one of four quote DTOs in a sealed subtype so one QuoteResponse type can hold any of them;
 * the annotation hands both encoding and decoding to QuoteDtoSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = QuoteDtoSerializer::class)
sealed class QuoteResponse {
    data class RenriLix(val value: RenriLixDto) : QuoteResponse() {
        /**
         * toString shows the wrapped DTO type name, e.g. TypeRenriLixDto(value=...).
         */
        override fun toString(): String = "TypeRenriLixDto(value=$value)"
    }
    data class HouseQuote(val value: HouseQuoteDto) : QuoteResponse() {
        override fun toString(): String = "TypeHouseQuoteDto(value=$value)"
    }
    data class GarreLix(val value: GarreLixDto) : QuoteResponse() {
        override fun toString(): String = "TypeGarreLixDto(value=$value)"
    }
    data class PhoneQuote(val value: PhoneQuoteDto) : QuoteResponse() {
        override fun toString(): String = "TypePhoneQuoteDto(value=$value)"
    }
}
