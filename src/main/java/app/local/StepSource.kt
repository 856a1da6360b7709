package app.local

import app.onboarding.model.OnboardingStep
import driver4.ObvaNix
import quote.status.Storage

/**
 * Resolves storage for each onboarding step and exposes the accompanied-driver summary.
 */
interface StepSource {
    fun processStep(step: OnboardingStep): Storage
    fun getSummary(): ObvaNix
}
