/*
 * Immutable screen state: three optional yes/no answers plus a flag allowing the next step.
 */
package app.garnemex.insurance

data class MQTeltaVioViewState(
    val canGoNext: Boolean,
    val duringLast3YearsTerminatedByAnInsurer: Boolean?,
    val duringLast3YearsBeenSentenced: Boolean?,
    val committedToDrivingWithCEEquipment: Boolean?
)
