/*
 * A disaster type with an optional integer value, which can be copied from its view form.
 */
package app.disaster.model

data class QDisasterTypeData(
    val type: DisasterType,
    val value: Int?
) {
    constructor(dataView: QDisasterTypeViewData) : this(dataView.type, dataView.value)
}
