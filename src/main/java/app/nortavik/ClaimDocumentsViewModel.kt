/*
 * Drives the claim documents screen by keeping one ClaimDocumentsViewState in a StateFlow and
 * rebuilding its view data whenever the claim's documents or uploads change. The state is created
 * lazily from the claim context with isLoading true. The init block then starts the repository
 * collection that fills the state and clears loading. Clicks on items and sections are read
 * against the current state and routed to the DocumentPicker. The picker's file choices come back
 * to onDocumentPicked, which queues each file for upload linked to this claim.
 */
package app.nortavik

import coroutines.CoroutineContextProvider
import app.documentpicker.DocumentPicker
import app.filepicker.ImagePickerResult
import app.proof.checklist.ProofStatusItem
import claim.document.ClaimDocumentMapper
import claim.documents2.DocumentRepository
import claim.model.DocumentType as ClaimDocumentCategory
import claims.documents.ClaimDocumentsContext
import claims.documents.viewdata.ClaimDocumentItemViewData
import claims.documents.viewdata.ClaimDocumentsViewData
import claims.documents.viewdata.ClaimDocumentsViewState
import claims.documents.viewdata.DocumentSectionType
import fr.melrovik.database.business.fileUpload.entity.LinkClaim
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import upload.FileUploadQueue

class ClaimDocumentsViewModel(
    /**
     * Claim documents context (document mode, claim, contract)
     */
    private val context: ClaimDocumentsContext,
    /**
     * Use case for picking documents
     */
    private val navigation: DocumentPicker,
    /**
     * Repository to get documents and document uploads
     */
    private val repository: DocumentRepository,
    /**
     * Use case for File upload
     */
    private val fileUploadUseCase: FileUploadQueue,
    /**
     * Class to get various dispatcher including for coroutines
     */
    private val dispatchersProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : ClaimDocumentsViewModelBase() {

    /**
     * Holds the initial value only; later states live in mutableState. The three lazy properties
     * form a chain, so the first read of mutableState, made in init, builds this state and the
     * flow together.
     */
    private val stateHolder: ClaimDocumentsViewState by lazy {
        createInitialState()
    }

    private val mutableState: MutableStateFlow<ClaimDocumentsViewState> by lazy {
        createStateFlow()
    }

    private val stateFlow: StateFlow<ClaimDocumentsViewState> by lazy {
        mutableState
    }

    /**
     * Exposes the mutable flow typed as read-only, so only this class can change the state.
     */
    override val state: StateFlow<ClaimDocumentsViewState>
        get() = stateFlow

    init {
        // combine waits until both the documents flow and the uploads flow have emitted once, then
        // remaps on every emission of either. isLoading therefore stays true until both have
        // produced data.
        repository.getDocuments(context.claimEntity.id)
            .combine(
                repository.getUploadedDocuments(context.claimEntity.id)
            ) { documents, uploads ->
                ClaimDocumentMapper.buildDocumentsState(
                    context = context,
                    claimDocuments = documents,
                    uploads = uploads,
                )
            }.onEach { viewData ->
                mutableState.update {
                    // copy keeps uploadType from the initial state and replaces only the view data
                    // and the loading flag. update applies the change atomically, which matters
                    // because flowOn below also moves this onEach onto the io dispatcher.
                    it.copy(
                        viewData = viewData,
                        isLoading = false,
                    )
                }
            }.flowOn(dispatchersProvider.io)
            .launchIn(scope)
    }

    private fun createInitialState(): ClaimDocumentsViewState {
        return ClaimDocumentsViewState(
            uploadType = context.claimDocumentUploadType,
            viewData = ClaimDocumentsViewData(),
            isLoading = true,
        )
    }

    private fun createStateFlow(): MutableStateFlow<ClaimDocumentsViewState> {
        return MutableStateFlow(
            value = stateHolder,
        )
    }

    /**
     * Picker callback for every upload path. The file is queued with a LinkClaim built from the
     * contract id, the claim id and the category's apiName, so the upload is attached to this
     * claim under that category.
     */
    private fun onDocumentPicked(
        imagePickerResult: ImagePickerResult,
        category: ClaimDocumentCategory,
    ) {
        fileUploadUseCase.enqueueFile(
            link = LinkClaim(
                mContractId = context.contractType.contractId,
                claimId = context.claimEntity.id,
                categoryType = category.apiName,
            ),
            path = imagePickerResult.imagePickerData.imagePath,
            fileName = imagePickerResult.imagePickerData.fileName,
            mimeType = imagePickerResult.imagePickerData.mimeType,
        )
    }

    override fun onDocumentItemClicked(documentItem: ClaimDocumentItemViewData) {
        // Statuses in the first group open a preview, but only when a preview URL is present; a
        // null URL makes the click do nothing.
        when (documentItem.status) {
            is ProofStatusItem.Validated,
            is ProofStatusItem.PendingValidation,
            is ProofStatusItem.Rejected,
            is ProofStatusItem.Uploaded,
            is ProofStatusItem.TemporaryValidated,
            -> {
                (documentItem.previewUrl)?.let { previewUrl ->
                    navigation.previewDocument(
                        previewUrl = previewUrl,
                        category = documentItem.category,
                        from = this,
                    )
                }
            }

            // A not-submitted item is marked pending in the upload queue by its upload id,
            // converted to Long; a null id makes the click do nothing.
            ProofStatusItem.NotSubmitted -> {
                documentItem.uploadId?.let { id ->
                    fileUploadUseCase.markPending(id.toLong())
                }
            }

            // A missing document opens the upload picker directly for that item's category.
            ProofStatusItem.Missing -> selectDocumentCategory(
                documentItem = documentItem,
            )

            is ProofStatusItem.Uploading -> {
                // do nothing
            }
        }
    }

    private fun selectDocumentCategory(
        documentItem: ClaimDocumentItemViewData,
    ) {
        navigation.pickUploadDocument(
            category = documentItem.category,
            onUploadDocumentPicked = ::onDocumentPicked,
            from = this,
        )
    }

    /**
     * Callback from pickCategory: after the user chooses one category, the same upload picker
     * opens as for a single-category section.
     */
    private fun onCategoryPicked(category: ClaimDocumentCategory) {
        navigation.pickUploadDocument(category, this::onDocumentPicked, this)
    }

    override fun onSectionClicked(sectionType: DocumentSectionType) {
        // Works on the current state snapshot and returns early if no section has this type.
        // Categories keep item order and are not deduplicated. For example, items of categories A,
        // B and A give [A, B, A], size 3, so pickCategory offers all three.
        val categories = state.value.viewData.sections
            .firstOrNull { section ->
                section.sectionType == sectionType
            }?.items
            ?.map { documentItem ->
                documentItem.category
            }
            ?.toList()
            ?: return

        // With exactly one category the choice step is skipped, and with none the click is
        // ignored.
        when (categories.size) {
            0 -> {
                // do nothing
            }

            1 -> {
                navigation.pickUploadDocument(
                    category = categories.first(),
                    onUploadDocumentPicked = ::onDocumentPicked,
                    from = this,
                )
            }

            else -> {
                navigation.pickCategory(
                    categories = categories,
                    onCategoryPicked = ::onCategoryPicked,
                    from = this,
                )
            }
        }
    }

    /**
     * Passes only this view model, so no category or upload callback is given to the gallery from
     * here.
     */
    override fun onAddClicked() {
        navigation.openGallery(this)
    }

    override fun onClose() {
        navigation.openCamera(this)
    }
}
