/*
 * Converts damaged-part lists to and from comma-joined names, for example [Windshield, Top] to
 * "Windshield,Top"; null stays null.
 */
package app.vehicle8

/**
 * Converter of the value the type [DamagedPart].
 */
class DamagedPartsConverter {

    fun toCsv(value: List<DamagedPart>?): String? {
        return when {
            value == null -> null
            value.isEmpty() -> ""
            else -> value.joinToString(",") { it.name }
        }
    }

    fun fromCsv(value: String?): List<DamagedPart>? {
        return when {
            value == null -> null
            // Splitting an empty string would give one empty token, which valueOf rejects.
            value.isEmpty() -> emptyList()
            else -> value.split(",").map { DamagedPart.valueOf(it) }
        }
    }
}
