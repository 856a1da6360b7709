/*
 * Implements StepStorageSource by picking, for each tracker step, the matching storage out of the
 * supplied EvdaVoStorages.
 */
package app.mivoria

import contract.termination2.TrackerViewState

import contract.termination3.EvdaVoStorage
import contract.termination3.EvdaVoStorages

class StepStorageProvider(override val featureStorages: EvdaVoStorages) : StepStorageSource {
    private fun resolveStorage(step: TrackerViewState): EvdaVoStorage {
        // Only Premium, Extended and Minimal have a storage, so any other step throws
        // IllegalStateException through error and callers must pass one of these three.
        return when(step) {
            TrackerViewState.Premium -> featureStorages.reasonType
            TrackerViewState.Extended -> featureStorages.transferCertificate
            TrackerViewState.Minimal -> featureStorages.transferDate
            else -> error("No storage for $step")
        }
    }

    override fun storageFor(step: TrackerViewState) = resolveStorage(step)
}
