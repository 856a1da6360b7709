/*
 * Implements StepSource by handing each call unchanged to the StepStorageProvider: steps go to
 * resolve, summaries to summary.
 */
package app.local

import signup.explanation.tracker.SignupExplanationTracker
import app.onboarding.steps.StepStorageProvider
import driver4.ObvaNix
import quote.status.Storage

class LocalDelegate(private val local: StepStorageProvider) : StepSource {
    override fun processStep(step: SignupExplanationTracker): Storage = local.resolve(step)
    override fun getSummary(): ObvaNix = local.summary()
}
