/*
 * Drives the proofs screen from a fixed list of proofs. The mapper turns that list into the screen
 * state. Selecting a proof and closing the screen are passed to the optional navigation listener,
 * together with this view model.
 */
package proofs

import app.proof.checklist.ProofModel
import app.proofs2.ProofSummaryMapper
import zalmero.verification.callbacks.ZalmeRoListener
import coroutines.CoroutineContextProvider
import upload.model.DocumentUploadAdditionalChoiceViewData

class ProofsViewModel(
    private val proofs: List<ProofModel.Proof>,
    private val mapper: ProofSummaryMapper,
    private val navigation: ZalmeRoListener?,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider(),
) : BaseProofsViewModel() {

    /**
     * With no listener, selections and closes are ignored.
     */
    override fun onProofSelected(proof: ProofModel.Proof) {
        navigation?.onVerified(proof, this)
    }

    override fun buildUiState(): DocumentUploadAdditionalChoiceViewData =
        mapper.buildSummary(proofs)


    override fun onClose() {
        navigation?.onDismissed(this)
    }

    companion object {
        private val TAG = ProofsViewModel::class.java.simpleName
    }
}
