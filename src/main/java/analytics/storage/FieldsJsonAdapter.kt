/*
 * Converts attribute sets to and from a flat JSON object through a String-to-Any map adapter. Keys
 * may carry a "prefix:" naming the value type; reading splits it off and looks up the type, and
 * writing adds it back.
 */
package analytics.storage

import app.attribute.Attribute
import app.attribute.AttributeName
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class FieldsJsonAdapter(private val mapAdapter: JsonAdapter<Map<String, Any>>) : JsonAdapter<Set<Attribute>>() {
    companion object

    override fun fromJson(reader: JsonReader): Set<Attribute>? {
        // LinkedHashSet keeps the map's entry order, and entries whose values are not one of the
        // listed types, such as nested maps, are dropped.
        return mapAdapter.fromJson(reader)?.entries?.mapNotNullTo(LinkedHashSet<Attribute>()) {
            val attribute = when (it.value) {
                is String, is Int, is Long, is Double, is Boolean, is Array<*>, is List<*> -> {
                    var type: Attribute.ValueType? = null
                    // For key "x:count" the index is 1, so the name is "count" and "x" is matched
                    // against ValueType prefixes; an unknown prefix still strips the name but
                    // leaves type null, and a key without a colon gives -1, keeping the whole key.
                    val name = it.key.indexOf(":").let { index ->
                        val name = it.key.substring(index + 1)
                        if (index != -1) {
                            type = it.key.substring(0, index).let { prefix ->
                                Attribute.ValueType.entries.find { type -> type.prefix == prefix }
                            }
                        }
                        name
                    }
                    // Lists become arrays; other values pass through unchanged.
                    Attribute(AttributeName(name), (it.value as? List<*>)?.toTypedArray() ?: it.value, type)
                }
                else -> null
            }
            attribute
        }
    }

    override fun toJson(writer: JsonWriter, value: Set<Attribute>?) {
        mapAdapter.toJson(writer, requireNotNull(value).associate {
            // Names are lowercased on write but not on read, and two names differing only in case
            // collapse to one key with the later value.
            val name = (it.type?.prefix?.let { prefix -> "$prefix:" } ?: "") + "${it.name.value.lowercase()}"
            name to it.value
        })
    }
}
