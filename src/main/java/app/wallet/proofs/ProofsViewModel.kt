/*
 * Keeps a StateFlow of proof checklist view states for one or more contracts, built from the
 * repository's contract flow, and turns taps into navigation for viewing, replacing or uploading
 * proof documents. On creation it marks unfinished uploads as errors, fetches reusable documents,
 * subscribes to contracts and starts a refresh. On the first emission and on emissions during a
 * refresh, proofs get the default sort and their id order is recorded in sortedProofIds. Every
 * other emission follows that recorded order, so entries keep their place while uploads replace
 * them. Upload callbacks patch the recorded order in place with new attachment ids. Loading and
 * contracts are written to the state independently through compareAndSet retry loops.
 */
package app.wallet.proofs

import android.content.Context
import coroutines.CoroutineContextProvider
import app.common.viewmodel.LifecycleAwareBase
import app.contract18.ContractWithDeclarationAndProofs
import app.contract8.ContractProofEntity
import app.filepicker.ImagePickerResult
import app.housing2.CertificateRequestType
import app.housing2.ContractType2
import app.housing2.SubscriptionType
import app.proof.checklist.ProofModel
import app.proof.checklist.ProofStatusItem
import app.proof.checklist.ProofsViewState
import app.proof.checklist.ProofsViewStateMapper.toViewStates
import app.proof2.ProofSectionAction
import app.proof2.ProofSectionViewData
import app.proofs.repository.ProofsRepository
import app.tracking2.ClickEvent
import app.tracking3.ContractDetailsTracker
import app.upload3.UploadLabelProvider
import contract.attachment.AttachmentType
import documentupload.DocumentUploadCoordinator.WorkflowState
import documents.reuse.LanriFenUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * forBlockedCertificate is only forwarded to toViewStates, so it affects how the checklist is
 * rendered, not which contracts or proofs are loaded.
 */
class ProofsViewModel(
    private val proofsNavigation: ProofsView,
    private val repository: ProofsRepository,
    private val lanriFenUseCase: LanriFenUseCase? = null,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
    private val context: Context,
    private val walletTracker: ContractDetailsTracker? = null,
    private val forBlockedCertificate: Boolean
) : LifecycleAwareBase() {

    companion object {
        private val TAG = ProofsViewModel::class.java.simpleName
    }

    /**
     * Holds at most one live refresh, because launchRefresh cancels the previous job before
     * storing a new one.
     */
    private var refreshJob: Job? = null

    /**
     * Latest ordered snapshot, read by findProofEntity. It stays null until the first emission, so
     * taps before then resolve no entity and do nothing.
     */
    private var contractsWithProofs: List<ContractWithDeclarationAndProofs>? = null

    private val mutableState = MutableStateFlow(
        ProofsViewState(contracts = emptyList(), loading = false)
    )
    val state: StateFlow<ProofsViewState> = mutableState

    private val uploadLabelProvider = UploadLabelProvider(context.resources)

    /**
     * These two flags decide whether applyProofOrder uses the default sort. Both are cleared after
     * every emission.
     */
    private var isInitialLoad = true
    private var isRefreshing = false

    private val uploadJobs: MutableList<Job> = mutableListOf()

    /**
     * Maps a contractId to its ordered proof ids. The lists are mutable so upload callbacks can
     * insert or overwrite ids without rebuilding the map.
     */
    private var sortedProofIds: Map<String, MutableList<String>>? = null

    init {
        // The cleanup and the fetch run off the main thread and are not awaited before the
        // subscription below starts.
        scope.launch(coroutineContextProvider.io) {
            repository.markUploadingAsError()
            lanriFenUseCase?.fetch()
        }

        repository.contracts
            .onEach { contracts: List<ContractWithDeclarationAndProofs> ->
                val updatedContractsWithProofs = applyProofOrder(contracts)

                if (isRefreshing || isInitialLoad) {
                    updateProofOrder(updatedContractsWithProofs)
                }
                isInitialLoad = false
                isRefreshing = false

                var success: Boolean
                // If a refresh changes the loading flag between the read and the write,
                // compareAndSet fails and the loop retries. Neither field update is lost.
                do {
                    val oldState = mutableState.value
                    val newContracts = toViewStates(updatedContractsWithProofs, context, forBlockedCertificate)
                    success = mutableState.compareAndSet(
                        expect = oldState,
                        update = oldState.copy(contracts = newContracts)
                    )
                } while (!success)

                // With more than one contract the tracker gets Multiple. Otherwise it gets the
                // first contract, or null when the list is empty.
                if (contracts.size > 1) {
                    walletTracker?.productType = ContractType2.Multiple
                } else {
                    val contractWithDeclaration = contracts.firstOrNull()?.toContractWithDeclaration()
                    walletTracker?.setProductFromContract(contractWithDeclaration)
                    walletTracker?.contractId = contractWithDeclaration?.contract?.contractId
                }

                // Assigned after the state update, so findProofEntity sees the same ordering the
                // UI was just given.
                contractsWithProofs = updatedContractsWithProofs
            }
            .flowOn(coroutineContextProvider.io)
            .launchIn(scope)

        launchRefresh()
    }

    private fun didPickedDocument(
        proof: ContractProofEntity,
        isAdditional: Boolean,
        imagePickerResult: ImagePickerResult,
        attachmentType: AttachmentType?
    ) {
        val uploadJob = scope.launch(coroutineContextProvider.io) {
            var index: Int?
            var replacingAdditionalIndex = false
            // The stored order list is updated in place with the uploaded attachment id
            val sortedProofs = sortedProofIds?.get(proof.contractId)
            // The index is null when no order is stored for the contract and -1 when the proof is
            // not in it. In both cases the callback leaves the order untouched.
            index = sortedProofs?.indexOf(proof.id)
            repository.uploadAttachment(
                contractProofEntity = proof,
                attachment = attachmentType,
                isAdditional = isAdditional,
                imagePickerResult = imagePickerResult,
                contractId = proof.contractId,
            ) { attachmentId ->
                index?.let {
                    if (it > -1) {
                        if (isAdditional && !replacingAdditionalIndex) {
                            index = it + 1
                            sortedProofs?.add(it + 1, attachmentId)
                            replacingAdditionalIndex = true
                        } else {
                            sortedProofs?.set(it, attachmentId)
                        }
                    }
                }
            }
        }

        // Every launched upload job is appended here.
        uploadJobs.add(uploadJob)
    }

    fun onSectionAction(action: ProofSectionAction, section: ProofSectionViewData) {
        // A section without any Proof item is ignored; the first proof supplies the contract and
        // tracking section.
        val proof = section.items.filterIsInstance<ProofModel.Proof>().firstOrNull() ?: return

        when (action) {
            ProofSectionAction.UpdateIban -> {
                walletTracker?.track(ClickEvent.EVENT_177.withEventPlacement(proof.trackingSection))
                proofsNavigation.refreshContract(proof.contractId)
            }

            else -> {
                // Keeps one proof per attachment type, so the picker lists each document kind
                // once.
                val proofs = section.items.filterIsInstance<ProofModel.Proof>().distinctBy { it.contractAttachment }

                walletTracker?.track(ClickEvent.EVENT_177.withEventPlacement(proof.trackingSection))
                openProofPicker(proofs)
            }
        }
    }

    private fun openProofPicker(proofs: List<ProofModel.Proof>) {
        // Anything chosen in the picker is uploaded as an additional document next to the existing
        // one.
        proofsNavigation.showProofPicker(proofs, { proof -> requestUpload(proof, isAdditional = true) }, this)
    }

    fun onCloseClicked() {
        walletTracker?.track(ClickEvent.EVENT_178)
        proofsNavigation.close()
    }

    fun onProofClicked(proof: ProofModel.Proof) {
        // Uploaded and pending documents open for viewing. Temporary or rejected ones ask before
        // replacement, missing ones start a new upload, and taps during an upload are ignored.
        when (proof.status) {
            is ProofStatusItem.Uploaded,
            is ProofStatusItem.PendingValidation -> openUploadedDocument(proof)

            is ProofStatusItem.Validated -> {
                // A validated contract attachment opens the contract itself rather than its stored
                // image.
                if (proof.contractAttachment.isContract()) {
                    proofsNavigation.openContract(proof.contractId)
                } else {
                    openUploadedDocument(proof)
                }
            }

            is ProofStatusItem.TemporaryValidated,
            is ProofStatusItem.Rejected -> confirmReplacement(proof)

            is ProofStatusItem.NotSubmitted,
            is ProofStatusItem.Missing -> {
                walletTracker?.track(
                    ClickEvent.EVENT_179
                        .withEventPlacement(proof.trackingSection)
                        .withValue(proof.contractAttachment.name)
                )
                requestUpload(proof, isAdditional = false)
            }

            is ProofStatusItem.Uploading -> Unit
        }
    }

    private fun confirmReplacement(item: ProofModel.Proof) {
        val proof = findProofEntity(item) ?: return

        walletTracker?.type = proof.attachmentType
        walletTracker?.track(
            ClickEvent.EVENT_183
                .withEventPlacement(item.trackingSection)
                .withValue(proof.attachmentType)
        )

        // Only TemporaryValidated and Rejected reach this method from onProofClicked, so Replace
        // is just the fallback reason.
        proofsNavigation.confirmProofOverwrite(proof) {
            requestUpload(
                item,
                isAdditional = false,
                documentUploadReason = when (item.status) {
                    is ProofStatusItem.TemporaryValidated -> CertificateRequestType.ReplaceTemporaryValidated
                    is ProofStatusItem.Rejected -> CertificateRequestType.ReplaceRejected
                    else -> CertificateRequestType.Replace
                }
            )
        }
    }

    /**
     * Unless a reason is passed, additional uploads are sent as Additional and first uploads as
     * New.
     */
    private fun requestUpload(
        item: ProofModel.Proof,
        isAdditional: Boolean,
        documentUploadReason: CertificateRequestType = if (isAdditional) {
            CertificateRequestType.Additional
        } else {
            CertificateRequestType.New
        }
    ) {
        val proof = findProofEntity(item) ?: return
        // The entity's raw type strings are converted here so the upload workflow and the reuse
        // check get typed values.
        val attachmentType = AttachmentType.fromValue(proof.attachmentType)
        val contractType = ContractType2.fromEstimateCode(proof.contractType)

        val workflowState = WorkflowState.Full(
            attachment = attachmentType,
            origin = SubscriptionType.Wallet,
            quoteProduct = contractType,
            documentUploadReason = documentUploadReason
        )

        val onDocumentPicked = { imagePickerResult: ImagePickerResult, attachmentType: AttachmentType? ->
            didPickedDocument(proof, isAdditional, imagePickerResult, attachmentType)
        }

        val useCase = lanriFenUseCase
        // Offering existing documents requires a use case that accepts this attachment type.
        // Otherwise, or without a use case, the upload starts directly.
        if (useCase?.canReuse(attachmentType) == true) {
            val reusableProofs = useCase.getReusableDocuments(attachmentType)

            proofsNavigation.showDocumentChooser(
                contractId = item.contractId,
                attachment = attachmentType,
                reusableDocuments = reusableProofs,
                onDocumentReused = { launchRefresh() },
                onNewDocumentRequest = {
                    proofsNavigation.startUpload(
                        workflow = workflowState,
                        requestUploadCompletion = onDocumentPicked,
                        from = this
                    )
                },
                from = this
            )
        } else {
            proofsNavigation.startUpload(
                workflow = workflowState,
                requestUploadCompletion = onDocumentPicked,
                from = this
            )
        }
    }

    private fun openUploadedDocument(proof: ProofModel.Proof) {
        val entity = findProofEntity(proof) ?: return
        // Entities without an image path cannot be shown, so the tap does nothing.
        val photoUri = entity.imagePath ?: return
        // The document title is built from the view item's attachment name, while tracking uses
        // the entity's own attachment type string.
        val attachmentType = AttachmentType.fromValue(proof.contractAttachment.name)
        val documentName = uploadLabelProvider.describe(attachmentToUpload = attachmentType)

        walletTracker?.type = entity.attachmentType
        walletTracker?.track(
            ClickEvent.EVENT_186
                .withEventPlacement(proof.trackingSection)
                .withValue(entity.attachmentType)
        )

        proofsNavigation.openDocument(
            documentTitle = documentName,
            path = photoUri,
            from = this
        )
    }

    /**
     * Looks up the contract by id and then the proof by contractProofId in the latest snapshot. It
     * returns null if either is absent.
     */
    private fun findProofEntity(proof: ProofModel.Proof): ContractProofEntity? {
        val contract = contractsWithProofs?.firstOrNull {
            it.contract.contractId == proof.contractId
        } ?: return null

        return contract.proofs.firstOrNull { it.id == proof.contractProofId }
    }

    fun refresh() {
        launchRefresh()
    }

    private fun launchRefresh() {
        // Loading is set synchronously before the job launches, so the UI shows progress even if
        // the previous refresh is being cancelled.
        var success: Boolean
        do {
            val oldState = mutableState.value
            success = mutableState.compareAndSet(
                expect = oldState,
                update = oldState.copy(loading = true)
            )
        } while (!success)

        refreshJob?.cancel()
        refreshJob = scope.launch(coroutineContextProvider.io) {
            // Set inside the job so the emission caused by this refresh re-sorts with defaults and
            // records a fresh order.
            isRefreshing = true
            repository.refresh()

            // Runs only after repository.refresh returns. If this job is cancelled, the replacing
            // job clears loading when it finishes.
            var success: Boolean
            do {
                val oldState = mutableState.value
                success = mutableState.compareAndSet(
                    expect = oldState,
                    update = oldState.copy(loading = false)
                )
            } while (!success)
        }
    }

    /**
     * Updates the stored order of proofs.
     *
     * @param contractsWithSortedProof List of contracts with their associated proofs.
     */
    private fun updateProofOrder(
        contractsWithSortedProof: List<ContractWithDeclarationAndProofs>
    ) {
        // Replaces the whole map, discarding ids that upload callbacks inserted into the previous
        // lists.
        sortedProofIds = contractsWithSortedProof.associate { contractWithProofs ->
            contractWithProofs.contract.contractId to contractWithProofs.proofs.map { it.id }.toMutableList()
        }
    }

    /**
     * Applies stored ordering or default sorting to proofs
     * @param contracts Contracts with proofs (proofs can be empty)
     * @return Contracts with proofs ordered according to stored order or default sort
     */
    private fun applyProofOrder(
        contracts: List<ContractWithDeclarationAndProofs>
    ): List<ContractWithDeclarationAndProofs> =
        contracts.map { contractWithProofs ->
            val proofs = contractWithProofs.proofs

            // The stored order is used only between refreshes and only once an order has been
            // recorded; otherwise sortProofs gives the default order.
            contractWithProofs.copy(
                proofs = if (!isRefreshing && !isInitialLoad && sortedProofIds != null) {
                    proofs.sortedWith(ProofsOrderComparator(sortedProofIds!!, contractWithProofs))
                } else {
                    proofs.sortProofs()
                }
            )
        }

    /**
     * A custom comparator that sorts proofs according to a stored order.
     *
     * The comparator sorts the proofs based on their order in the `sortedProofIds` map.
     * If a proof is not found in the map, it's placed before the proofs that are found.
     *
     * @see applyProofOrder
     */
    private class ProofsOrderComparator(
        private val sortedProofIds: Map<String, List<String>>,
        private val contractWithProofs: ContractWithDeclarationAndProofs
    ) : Comparator<ContractProofEntity> {

        /**
         * For example, with stored [p2, p1] and a new proof p3, the indexes are p3 = -1, p2 = 0
         * and p1 = 1, giving [p3, p2, p1]. sortedWith is stable, so several unknown proofs keep
         * their incoming order among themselves.
         */
        override fun compare(first: ContractProofEntity, second: ContractProofEntity): Int {
            val aIndex =
                sortedProofIds[contractWithProofs.contract.contractId]?.indexOf(first.id) ?: -1
            val bIndex =
                sortedProofIds[contractWithProofs.contract.contractId]?.indexOf(second.id) ?: -1
            return compareValues(aIndex, bIndex)
        }
    }
}
