/*
 * Decodes a quote JSON object into a QuoteResponse by reading its productType string and handing
 * the whole object to the matching DTO serializer, and encodes a QuoteResponse by writing its
 * wrapped DTO. Unlike the try-every-variant unions, the choice here rests only on the
 * discriminator, so the DTOs need not have distinct shapes.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

@OptIn(InternalSerializationApi::class)
internal object QuoteDtoSerializer :
    KSerializer<QuoteResponse> {
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("GetQuotesV2ResponseInner", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): QuoteResponse {
        val input = decoder as? JsonDecoder
            ?: throw SerializationException("Can't decode the source because this is not in json format")

        val jsonObj = input.decodeJsonElement() as? JsonObject ?: throw SerializationException("Can't decode the source because this is not in json object")
        // A missing key or a JSON null yields no content and fails here, while a productType that
        // is an object or array makes jsonPrimitive throw instead.
        val discriminatorValue = jsonObj["productType"]?.jsonPrimitive?.contentOrNull ?: throw SerializationException("Can't decode the source because this object does not contains the discriminator")
        // Values are matched exactly and case-sensitively. Example: CONTRACT_TYPE_MRH_ESTIMATE and
        // CONTRACT_TYPE_PNO_ESTIMATE both give HouseQuote. The object passed on still contains the
        // productType key.
        return when (discriminatorValue) {
            "CONTRACT_TYPE_PNO_ESTIMATE" -> QuoteResponse.HouseQuote(input.json.decodeFromJsonElement(HouseQuoteDto.serializer(), jsonObj))
            "CONTRACT_TYPE_MRH_ESTIMATE" -> QuoteResponse.HouseQuote(input.json.decodeFromJsonElement(HouseQuoteDto.serializer(), jsonObj))
            "CONTRACT_TYPE_TEL_ESTIMATE" -> QuoteResponse.PhoneQuote(input.json.decodeFromJsonElement(PhoneQuoteDto.serializer(), jsonObj))
            "CONTRACT_TYPE_CAR_ESTIMATE" -> QuoteResponse.RenriLix(input.json.decodeFromJsonElement(RenriLixDto.serializer(), jsonObj))
            "CONTRACT_TYPE_MBK_ESTIMATE" -> QuoteResponse.GarreLix(input.json.decodeFromJsonElement(GarreLixDto.serializer(), jsonObj))
            else -> throw SerializationException("Can't decode the source because this object does not match with discriminator values")
        }
    }

    /**
     * The discriminator is not added here, so encoded output contains productType only if the DTO
     * itself serializes that field.
     */
    override fun serialize(encoder: Encoder, value: QuoteResponse) {
        when (value) {
            is QuoteResponse.HouseQuote -> encoder.encodeSerializableValue(HouseQuoteDto.serializer(), value.value)
            is QuoteResponse.PhoneQuote -> encoder.encodeSerializableValue(PhoneQuoteDto.serializer(), value.value)
            is QuoteResponse.RenriLix -> encoder.encodeSerializableValue(RenriLixDto.serializer(), value.value)
            is QuoteResponse.GarreLix -> encoder.encodeSerializableValue(GarreLixDto.serializer(), value.value)
        }
    }
}
