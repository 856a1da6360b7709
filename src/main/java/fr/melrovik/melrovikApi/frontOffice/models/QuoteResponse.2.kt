package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.Serializable

/**
 * Represents a QuoteResponse
 */
@Serializable(with = QuoteDtoSerializer::class)
sealed class QuoteResponse {
    /**
     * Each variant only wraps its DTO. On reading, the variant is chosen from "productType".
     */
    class HouseQuote(val value: HouseQuoteDto) : QuoteResponse()

    class PhoneQuote(val value: PhoneQuoteDto) : QuoteResponse()

    class RenriLix(val value: RenriLixDto) : QuoteResponse()

    class GarreLix(val value: GarreLixDto) : QuoteResponse()
}
