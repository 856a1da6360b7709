/*
 * Serves the termination flow's storages from a local StepStorageSource, forwarding
 * featureStorages and per-step storageFor lookups.
 */
package contract.termination3

import app.mivoria.StepStorageSource
import contract.termination2.TrackerViewState as AttachmentUploadUseCase

class LocalTerminationStorageSource(private val local: StepStorageSource) : TerminationStorageSource {

    override val terminationStorages: EvdaVoStorages
        get() = local.featureStorages

    override fun resolveStep(step: AttachmentUploadUseCase): EvdaVoStorage =
        local.storageFor(step)
}
