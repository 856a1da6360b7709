/*
 * Lifecycle-aware base for the proofs screen, where subclasses handle proof selection and closing
 * and build the screen state.
 */
package proofs

import app.common.viewmodel.LifecycleAwareBase
import app.proof.checklist.ProofModel
import upload.model.DocumentUploadAdditionalChoiceViewData

abstract class BaseProofsViewModel : LifecycleAwareBase() {
    abstract fun onProofSelected(proof: ProofModel.Proof)
    abstract fun buildUiState(): DocumentUploadAdditionalChoiceViewData
    abstract fun onClose()
}
