/*
 * Reads a prefixed system property as an Int, returning the default when it is absent, forbidden
 * or non-numeric.
 */
package app.system

fun readIntProperty(name: String, defaultValue: Int): Int {
    val property = try {
        System.getProperty("io.ktor.utils.io.$name")
    } catch (cause: SecurityException) {
        null
    }

    return property?.toIntOrNull() ?: defaultValue
}
