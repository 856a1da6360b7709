package app.text2

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoField

fun String.parseIsoLocalDateTime(): LocalDateTime? {
    val accessor = this.parseTemporalFlexible() ?: return null
    // Input with an offset becomes device-zone time, and input without one is kept as written. A
    // date without a time gives null.
    return if (accessor.isSupported(ChronoField.OFFSET_SECONDS)) {
        Instant.from(accessor).atZone(ZoneId.systemDefault()).toLocalDateTime()
    } else {
        runCatching { LocalDateTime.from(accessor) }.getOrNull()
    }
}
