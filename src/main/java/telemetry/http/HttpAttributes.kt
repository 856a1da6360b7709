package telemetry.http

import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.common.AttributeKey

object HttpAttributes {
    /**
     * The status code attribute is stored under this name, with Long as the key's type argument.
     */
    val httpStatusCodeKey: AttributeKey<Long> = AttributeKey.b("http.status_code")
}
