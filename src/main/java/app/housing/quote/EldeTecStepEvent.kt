package app.housing.quote

/**
 * What the address move flow reports to its host through the event callback.
 */
sealed class EldeTecStepEvent {
    /** The flow could not go on. */
    data object Failed : EldeTecStepEvent()
}
