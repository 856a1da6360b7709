/*
 * Encodes EPromotionalOfferResultCode as its value string and decodes it back by matching that
 * string against every constant, using JSON-only encoder and decoder types. Strings matching no
 * constant decode to ParsingUnknown. Trying to encode ParsingUnknown throws
 * ClientTransportException.OtherError.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EPromotionalOfferResultCode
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

internal object PromotionalOfferResultCodeSerializer : KSerializer<EPromotionalOfferResultCode> {
    override fun deserialize(decoder: Decoder): EPromotionalOfferResultCode {
        val jsonIn = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = jsonIn.decodeJsonElement()
        //Decode en JsonElement. Il est decodé avec la configuration Json utiliser par le Context
        //pour decoder la reponse serveur
        val decodeString = jsonIn.json.decodeFromJsonElement(String.serializer(), element)
        // For example, if the input holds a string that no constant's value equals, this returns
        // ParsingUnknown rather than throwing.
        return EPromotionalOfferResultCode.values().firstOrNull { it.value == decodeString } ?: EPromotionalOfferResultCode.ParsingUnknown

    }

    /**
     * STRING primitive kind, matching the single string that serialize writes.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EPromotionalOfferResultCode", PrimitiveKind.STRING)


    override fun serialize(encoder: Encoder, obj: EPromotionalOfferResultCode) {
        if (obj == EPromotionalOfferResultCode.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !");
        // Non-JSON encoders throw SerializationException here, because encodeJsonElement below is
        // JSON-specific.
        val jsonOut = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val element = jsonOut.json.encodeToJsonElement(String.serializer(), obj.value)
        // Writes the primitive, which appears as a quoted string in the JSON output.
        jsonOut.encodeJsonElement(element)
    }
}
