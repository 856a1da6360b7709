/*
 * Ktor attribute keys; the Unit-typed key can carry information only by being present.
 */
package logging

import io.ktor.util.AttributeKey

internal val CallLoggerKey = AttributeKey<CallLoggerPlugin>("CallLogger")
internal val DisableLoggingKey = AttributeKey<Unit>("DisableLogging")
