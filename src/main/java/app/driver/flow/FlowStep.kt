package app.driver.flow

import app.tracking2.TrackerView

/**
 * A closed set of two flow steps; the private constructor stops other subclasses from being made.
 */
sealed class FlowStep private constructor(
    val trackerView: TrackerView,
) {
    /**
     * Both steps share TrackerView.codeFlow; toString gives each a short name.
     */
    data object CodeStep : FlowStep(TrackerView.codeFlow) {
        override fun toString(): String {
            return "Code"
        }
    }

    data object ValidationStep : FlowStep(TrackerView.codeFlow) {
        override fun toString(): String {
            return "Validation"
        }
    }
}
