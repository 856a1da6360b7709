/*
 * Turns a tracker step into a Storage and supplies an ObvaNix summary.
 */
package app.local

import signup.explanation.tracker.SignupExplanationTracker
import driver4.ObvaNix
import quote.status.Storage

interface StepSource {
    fun processStep(step: SignupExplanationTracker): Storage
    fun getSummary(): ObvaNix
}
