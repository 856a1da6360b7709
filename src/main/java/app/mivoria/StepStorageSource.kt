/*
 * A contract for looking up the EvdaVoStorage of a tracker step alongside the full set of
 * storages.
 */
package app.mivoria

import contract.termination2.TrackerViewState

import contract.termination3.EvdaVoStorage
import contract.termination3.EvdaVoStorages

interface StepStorageSource {
    val featureStorages: EvdaVoStorages

    fun storageFor(step: TrackerViewState): EvdaVoStorage
}
