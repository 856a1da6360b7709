package json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

object JsonConfig {
    @JvmStatic
    fun createJson(): Json {
        return Json { configureJson(this)  }
    }

    /**
     * Every builder flag is switched on except h, which is set to false.
     */
    private fun configureJson(jsonBuilder: JsonBuilder) {
        jsonBuilder.g(true)
        jsonBuilder.j(true)
        jsonBuilder.c(true)
        jsonBuilder.d(true)
        jsonBuilder.i(true)
        jsonBuilder.f(true)
        jsonBuilder.h(false)
        jsonBuilder.k(true)
    }
}
