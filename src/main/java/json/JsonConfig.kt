/*
 * Builds kotlinx.serialization Json instances with a lenient, verbose setup, and each createJson
 * call returns a new instance.
 */
package json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

object JsonConfig {
    @JvmStatic
    fun createJson(): Json {
        return Json { configureJson(this)  }
    }

    /**
     * Every builder flag is switched on except explicitNulls, which is set to false.
     */
    private fun configureJson(jsonBuilder: JsonBuilder) {
        jsonBuilder.encodeDefaults = true
        jsonBuilder.isLenient = true
        jsonBuilder.allowStructuredMapKeys = true
        jsonBuilder.allowTrailingComma = true
        jsonBuilder.ignoreUnknownKeys = true
        jsonBuilder.decodeEnumsCaseInsensitive = true
        // With explicitNulls off, null properties are left out of encoded output, and absent
        // nullable fields decode as null.
        jsonBuilder.explicitNulls = false
        jsonBuilder.prettyPrint = true
    }
}
