/*
 * Pairs each signup explanation option with its tracking view. items lists the second option
 * before the first, which is the reverse of the order they are declared in.
 */
package signup.explanation.tracker

import app.tracking2.TrackerView

sealed class SignupExplanationTracker(val trackerView: TrackerView) {
    object FirstOptionTracker : SignupExplanationTracker(TrackerView.FACTORY.signupExplanationFirstOption())

    object SecondOptionTracker : SignupExplanationTracker(TrackerView.FACTORY.signupExplanationSecondOption())

    companion object {
        val items = listOf(
            SecondOptionTracker,
            FirstOptionTracker
        )
    }
}
