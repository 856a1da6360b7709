/*
 * Mutable row data; testId defaults to the lowercase enum name, for example "glassbreakage".
 */
package app.disaster.model

data class QDisasterTypeViewData(
    val type: DisasterType,
    val testId: String = type.name.lowercase(),
    var value: Int
)
