package app.wallet.proofs

import app.contract8.ContractProofEntity
import app.filepicker.ImagePickerResult
import app.proof.checklist.ProofModel
import contract.attachment.AttachmentType
import documentupload.DocumentUploadCoordinator
import lanrofen.LanroFen

/**
 * Requests carry the calling [ProofsViewModel] as `from`, and results come back through the
 * supplied callbacks rather than return values.
 */
interface ProofsView {
    /**
     * Request to close this view.
     */
    fun close()

    /**
     * Opens the contract with the given [contractId]. Does nothing by default.
     */
    fun openContract(contractId: String) {
    }

    /**
     * Asks the list of proofs corresponding to the selected contract to
     * refresh themselves.
     */
    fun refreshContract(contractId: String?)

    /**
     * Request to show a picker to choose an attachment type related
     * to a contract.
     */
    fun showProofPicker(
        proofs: List<ProofModel.Proof>,
        didRequestPickProof: ((proof: ProofModel.Proof) -> Unit),
        from: ProofsViewModel
    )

    /**
     * Request to start uploading a document related to a contract document list.
     */
    fun startUpload(
        workflow: DocumentUploadCoordinator.WorkflowState,
        requestUploadCompletion: ((result: ImagePickerResult, attachmentType: AttachmentType?) -> Unit),
        from: ProofsViewModel
    )

    /**
     * Opens a document corresponding to the given [documentTitle] from [path] file.
     */
    fun openDocument(
        documentTitle: String,
        path: String,
        from: ProofsViewModel
    )

    /**
     * Show document chooser for the given contract, attachment, and existing
     * documents list. By default, a new document is requested right away.
     */
    fun showDocumentChooser(
        contractId: String,
        attachment: AttachmentType,
        reusableDocuments: List<LanroFen>,
        onDocumentReused: () -> Unit,
        onNewDocumentRequest: () -> Unit,
        from: ProofsViewModel
    ) {
        // The default skips the chooser entirely, so [reusableDocuments] is ignored and
        // [onDocumentReused] is never called unless an implementation overrides this.
        onNewDocumentRequest()
    }

    /**
     * Show an alert dialog to confirm the user to overwrite the existing [contractProof].
     */
    fun confirmProofOverwrite(
        contractProof: ContractProofEntity,
        requestOverwriteCallback: () -> Unit
    )
}
