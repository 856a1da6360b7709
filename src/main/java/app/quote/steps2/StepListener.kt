/*
 * Callback contract for moving forward or back from a given signup explanation view model.
 */
package app.quote.steps2

import app.signup.explanation.SignupExplanationBaseViewModel

interface StepListener {
    fun onNavigateForward(from: SignupExplanationBaseViewModel)
    fun onNavigateBack(from: SignupExplanationBaseViewModel)
}
