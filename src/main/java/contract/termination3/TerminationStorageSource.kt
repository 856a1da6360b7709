package contract.termination3

import contract.termination2.TrackerViewState as AttachmentUploadUseCase

/** Source of the storages used by the termination flow. */
interface TerminationStorageSource {
    /** Provides the storages needed by the termination flow. */
    val terminationStorages: EvdaVoStorages

    /**
     * Returns the storage tied to one attachment upload step of the flow.
     */
    fun resolveStep(step: AttachmentUploadUseCase): EvdaVoStorage
}
