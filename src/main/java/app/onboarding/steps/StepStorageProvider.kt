package app.onboarding.steps

import driver4.ObvaNix
import quote.status.Storage
import signup.explanation.tracker.SignupExplanationTracker

/**
 * Resolver contract that maps signup tracker steps to concrete quote storages.
 */
interface StepStorageProvider {
  /**
   * Resolves the storage associated with a signup tracker step.
   */
  fun resolve(step: SignupExplanationTracker): Storage

  /**
   * Returns the summary representation of the current accompanied driver.
   */
  fun summary(): ObvaNix
}
