/*
 * Moshi factory that routes two types to custom adapters: a Set of Attribute gets
 * FieldsJsonAdapter backed by a String-to-Any map adapter, and Contract gets EventAdapter, which
 * writes its attributes through that same set adapter.
 */
package analytics.storage

import app.attribute.Attribute
import app.attribute.Contract
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class AdapterFactory : JsonAdapter.Factory {
    companion object {
        val setOfFieldsType = Types.newParameterizedType(Set::class.java, Attribute::class.java)
    }

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        return if (type == setOfFieldsType) {
            FieldsJsonAdapter(moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)))
        } else if (type == Contract::class.java) {
            EventAdapter(moshi.adapter(setOfFieldsType))
        } else null
    }
}
