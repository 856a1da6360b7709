/*
 * Exposes contracts with their proofs, filtered by the injected ProofsFilter, and drives the
 * upload of a picked image as a proof. The contracts flow reads the contract DAO for either all
 * contracts or one, then trims each contract's displayed proofs by the attachment filter; refresh
 * fetches through the use case that matches the same contract filter. uploadAttachment first
 * stores the proof as UPLOADING, then starts the upload. Its callback records progress, marks the
 * proof ERROR, or replaces the row with a server-keyed PENDING_VALIDATION row and lowers the
 * missing-document count. markUploadingAsError moves any proofs still in UPLOADING to ERROR.
 */
package app.proofs.repository

import kotlinx.coroutines.flow.filterNotNull
import app.contract.dao.ContractListDao
import app.contract.dao.ProofRepository
import app.contract8.ContractProofEntity
import app.contract8.ProofStatus
import app.contract.proof.getDisplayedProofs
import app.contract18.ContractWithDeclarationAndProofs
import app.contract.usecase.ContractUseCase
import app.contract.usecase.ContractsUseCase
import app.document.capture.UploadPhoto
import app.filepicker.ImagePickerResult
import app.logging.Logger
import local2.StatisticsLocalDataSource
import upload2.FileUploadState
import app.upload8.UploadRequestHandler
import app.wallet.proofs.AttachmentsFilter
import app.wallet.proofs.ContractFilter
import app.wallet.proofs.ProofsFilter
import contract.attachment.AttachmentType
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ProofsRepository(
    private val contractWithDeclarationAndProofsDao: ContractListDao,
    private val attachmentUploadUseCase: UploadRequestHandler,
    private val contractProofDao: ProofRepository,
    private val statisticsLocalDataSource: StatisticsLocalDataSource,
    private val contractsUseCase: ContractsUseCase,
    private val contractUseCase: ContractUseCase,
    private val filter: ProofsFilter,
) {

    companion object {
        private val TAG = ProofsRepository::class.java.simpleName
    }

    /**
     * None does not mean "no proofs": it keeps mandatory proofs whose status is REJECTED or
     * MISSING. Inclusion keeps proofs whose attachmentType string matches the code of an allowed
     * type.
     */
    private fun filterProofs(proofs: List<ContractProofEntity>): List<ContractProofEntity> {
        return when (val attachments = filter.attachments) {
            AttachmentsFilter.All -> proofs
            AttachmentsFilter.None ->
                proofs.filter { proof ->
                    proof.isMandatory && (proof.status == ProofStatus.REJECTED || proof.status == ProofStatus.MISSING)
                }
            is AttachmentsFilter.Inclusion -> {
                // The allowed codes are mapped once, before the filter, rather than once per
                // proof.
                val codes = attachments.attachmentTypes.map { it.code }
                proofs.filter { it.attachmentType in codes }
            }
        }
    }

    /**
     * The proof passed in is the UPLOADING copy, so the saved ERROR row keeps its id, path and
     * content type.
     */
    private fun markProofAsError(throwable: Throwable, proof: ContractProofEntity) {
        Logger.logThrowable(TAG, throwable)
        contractProofDao.save(proof.copy(status = ProofStatus.ERROR))
    }

    /**
     * Each access builds a new flow. The single-contract branch drops null emissions and wraps the
     * contract in a one-item list, so both branches emit the same list type. Each emission
     * replaces every contract's proofs with its displayed proofs after filterProofs.
     */
    val contracts: Flow<List<ContractWithDeclarationAndProofs>>
        get() {

            val dbFlow = when (val contractFilter = filter.contract) {
                ContractFilter.AllContracts -> contractWithDeclarationAndProofsDao.observeAll()
                is ContractFilter.OneContract -> {
                    contractWithDeclarationAndProofsDao.observeById(contractFilter.contractId).filterNotNull().map { listOf(it) }
                }
            }

            return dbFlow.map { contracts ->
                contracts.map { contractWithDeclarationAndProofs ->
                    contractWithDeclarationAndProofs.copy(
                        proofs = filterProofs(
                            contractWithDeclarationAndProofs.getDisplayedProofs(),
                        ),
                    )
                }
            }
        }

    /**
     * Picks the fetch by the same contract filter that the contracts flow uses.
     */
    suspend fun refresh() {
        when (val contractFilter = filter.contract) {
            ContractFilter.AllContracts -> contractsUseCase.fetchContracts()
            is ContractFilter.OneContract -> contractUseCase.fetchContract(contractFilter.contractId)
        }
    }

    /**
     * Converts every proof found in UPLOADING to ERROR with one saveAll call. If none are found,
     * an empty list is saved.
     */
    fun markUploadingAsError() {
        val uploadingProofs = contractProofDao.findByStatuses(ProofStatus.UPLOADING)
        val changed = uploadingProofs.map { it.copy(status = ProofStatus.ERROR) }
        contractProofDao.saveAll(changed)
    }

    suspend fun uploadAttachment(
        contractProofEntity: ContractProofEntity,
        attachment: AttachmentType?,
        isAdditional: Boolean,
        imagePickerResult: ImagePickerResult,
        contractId: String,
        onIdChanged: (String) -> Unit,
    ) {
        // An additional proof gets a new id so its row does not overwrite the base proof. For
        // example, base id "p1" becomes a random UUID followed by "p1". The caller is told about
        // the new id before the mime type is checked.
        val proofId = if (isAdditional) {
            val idChanged = "${UUID.randomUUID()}${contractProofEntity.id}"
            onIdChanged(idChanged)
            idChanged
        } else {
            contractProofEntity.id
        }

        val imagePath = imagePickerResult.imagePickerData.imagePath
        // Without a mime type the method returns before anything is saved or uploaded.
        val contentType = imagePickerResult.imagePickerData.mimeType ?: return
        val proof =
            contractProofEntity.copy(
                id = proofId,
                status = ProofStatus.UPLOADING,
                imagePath = imagePath,
                contentType = contentType,
            )
        // The UPLOADING row is saved before the upload starts, and every callback branch builds on
        // this copy.
        contractProofDao.save(proof)

        attachmentUploadUseCase.execute(
            UploadPhoto(
                contractInfos = UploadPhoto.ContractInfos(
                    contractId = contractId,
                    contractType = UploadPhoto.ContractInfos.ContractType2.findByProductType(contractProofEntity.contractType),
                    attachmentType = attachment ?: AttachmentType.fromValue(contractProofEntity.attachmentType),
                ),
                imageInfos = UploadPhoto.ImageInfos(
                    "",
                    imagePickerResult.imagePickerData.imagePath,
                    null,
                    imagePickerResult.imagePickerData.mimeType,
                    "",
                    "",
                    "",
                ),
                metadata = imagePickerResult.metadata,
            ),
            callback = { fileState ->
                when (fileState) {
                    is FileUploadState.InProgress -> {
                        // Progress saves copy the UPLOADING proof, so its status stays UPLOADING
                        // while progressPercent changes.
                        contractProofDao.save(proof.copy(progressPercent = fileState.progress))
                    }
                    is FileUploadState.Error -> {
                        markProofAsError(fileState.throwable, proof)
                    }
                    is FileUploadState.Finished -> {
                        // The id changes, so the old row is deleted before the new one is saved.
                        // The new id is the upload id followed by the attachment type: id "abc"
                        // with type "ID" gives "abcID".
                        contractProofDao.delete(proof)

                        val newId = "${fileState.fileUploadInfo.id}${proof.attachmentType}"
                        onIdChanged(newId)
                        contractProofDao.save(
                            proof.copy(
                                id = newId,
                                status = ProofStatus.PENDING_VALIDATION,
                                imagePath = fileState.fileUploadInfo.url,
                                progressPercent = 100,
                                contractType = contractProofEntity.contractType,
                                guid = fileState.fileUploadInfo.id,
                            ),
                        )

                        // Each finished upload lowers the missing-documents count by one. Nothing
                        // here keeps it from going below zero.
                        statisticsLocalDataSource.updateStatistics { statistics ->
                            statistics.copy(
                                numberOfMissingSupportingDocuments = statistics.numberOfMissingSupportingDocuments - 1,
                            )
                        }
                    }
                }
            },
        )
    }
}
