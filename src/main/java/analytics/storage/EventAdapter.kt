/*
 * Write-only Moshi adapter for Contract that emits an object with the event name and a data field
 * holding the attributes, serialized by the injected set adapter.
 */
package analytics.storage

import app.attribute.Attribute
import app.attribute.Contract
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class EventAdapter(private val propertiesAdapter: JsonAdapter<Set<Attribute>>) : JsonAdapter<Contract>() {

    override fun fromJson(reader: JsonReader): Contract? = TODO("Not supported")

    override fun toJson(writer: JsonWriter, value: Contract?) {
        requireNotNull(value)
        writer.beginObject()
            .name("name").value(value.name)
            .name("data").also { propertiesAdapter.toJson(it, value.attributes) }
            .endObject()
    }
}
