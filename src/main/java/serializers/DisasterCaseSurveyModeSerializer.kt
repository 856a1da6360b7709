/*
 * Maps EDisasterCaseSurveyMode onto a single JSON string, the constant's value, in both
 * directions, and refuses any format other than JSON. Decoding turns an unmatched string into
 * ParsingUnknown. Encoding throws for ParsingUnknown before touching the encoder, so that constant
 * can be received but not sent.
 */
package serializers

import fr.melrovik.melrovikApi.common.ClientTransportException
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseSurveyMode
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

internal object DisasterCaseSurveyModeSerializer : KSerializer<EDisasterCaseSurveyMode> {
    override fun deserialize(decoder: Decoder): EDisasterCaseSurveyMode {
        val jsonIn = decoder as? JsonDecoder ?: throw SerializationException("Can't decode the source because this is not in json format")
        val element = jsonIn.decodeJsonElement()
        //Decode en JsonElement. Il est decodé avec la configuration Json utiliser par le Context
        //pour decoder la reponse serveur
        val decodeString = jsonIn.json.decodeFromJsonElement(String.serializer(), element)
        // firstOrNull returns the earliest declared constant with that value, so if two constants
        // shared a string the later one could never be decoded.
        return EDisasterCaseSurveyMode.values().firstOrNull { it.value == decodeString } ?: EDisasterCaseSurveyMode.ParsingUnknown

    }

    /**
     * A STRING primitive kind tells the format that this type is one string, matching what
     * serialize writes; the getter builds a new descriptor each time it is read.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("EDisasterCaseSurveyMode", PrimitiveKind.STRING)


    override fun serialize(encoder: Encoder, obj: EDisasterCaseSurveyMode) {
        if (obj == EDisasterCaseSurveyMode.ParsingUnknown) throw ClientTransportException.OtherError("!! You can't use this value to send it to the backend. Use an other real value specified in this enum !");
        val jsonOut = encoder as? JsonEncoder ?: throw SerializationException("Can't encode the source because this is not in json format")
        val element = jsonOut.json.encodeToJsonElement(String.serializer(), obj.value)
        jsonOut.encodeJsonElement(element)
    }
}
