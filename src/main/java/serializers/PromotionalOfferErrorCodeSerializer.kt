/*
 * Translates EPromotionalOfferErrorCode to and from the string stored in each constant's value,
 * and works only with kotlinx JSON decoders and encoders. Deserialization never fails on an
 * unrecognised string and returns ParsingUnknown instead. Serialization throws for ParsingUnknown,
 * so that constant can be decoded but not encoded.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EPromotionalOfferErrorCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

internal object PromotionalOfferErrorCodeSerializer : KSerializer<EPromotionalOfferErrorCode> {
    override fun deserialize(decoder: Decoder): EPromotionalOfferErrorCode {
        // Casting first means a non-JSON format fails here, before any input is consumed.
        val jsonIn = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = jsonIn.decodeJsonElement()
        //Decode en JsonElement. Il est decodé avec la configuration Json utiliser par le Context
        //pour decoder la reponse serveur
        val decodeString = jsonIn.json.decodeFromJsonElement(String.serializer(), element)
        // A linear scan in declaration order: the first constant whose value equals the string
        // wins, and a miss gives ParsingUnknown.
        return EPromotionalOfferErrorCode.values().firstOrNull { it.value == decodeString } ?: EPromotionalOfferErrorCode.ParsingUnknown

    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EPromotionalOfferErrorCode", PrimitiveKind.STRING)


    override fun serialize(encoder: Encoder, obj: EPromotionalOfferErrorCode) {
        // Checked ahead of the encoder cast, so for ParsingUnknown this exception is raised
        // instead of the format error.
        if (obj == EPromotionalOfferErrorCode.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !");
        val jsonOut = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val element = jsonOut.json.encodeToJsonElement(String.serializer(), obj.value)
        jsonOut.encodeJsonElement(element)
    }
}
