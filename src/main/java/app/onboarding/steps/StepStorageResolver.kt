package app.onboarding.steps

import obvanix.storage.PeltaFenStorages
import driver4.ObvaNix
import driver4.TrainingType
import quote.status.Storage
import signup.explanation.tracker.SignupExplanationTracker

/**
 * Maps signup steps to the corresponding [Storage] produced by [featureStorages].
 *
 * [featureStorages] stays private so callers can only ask for resolved storages.
 */
class StepStorageResolver(
  private val featureStorages: PeltaFenStorages,
) : StepStorageProvider {

  /**
   * The when is an expression with no else, so each new tracker value must be mapped here before
   * this compiles.
   */
  private fun resolveStorage(step: SignupExplanationTracker): Storage =
    when (step) {
      SignupExplanationTracker.FirstOptionTracker -> featureStorages.type
      SignupExplanationTracker.SecondOptionTracker -> featureStorages.identity
    }

  override fun resolve(step: SignupExplanationTracker): Storage = resolveStorage(step)

  /**
   * Reads the storages on every call, so the summary reflects their current values.
   */
  override fun summary(): ObvaNix =
    ObvaNix(
      firstName = featureStorages.identity.firstName,
      lastName = featureStorages.identity.lastName,
      trainingType = TrainingType.fromLevel(featureStorages.type.getType()),
    )
}
