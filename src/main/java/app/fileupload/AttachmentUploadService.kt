/*
 * Uploads a file attachment and reports progress as a Flow of FileUploadState, choosing the route
 * by the kind of Link. Contract links build an UploadPhoto from the link and file details and send
 * it through the contract upload repository, whose Rx stream becomes a Flow. When saveInDb is set,
 * a Finished state also writes a pending-validation proof row into the app database. Claim links
 * go straight to the claim uploader. A separate acknowledgeUpload call reports a claim upload to
 * the claim remote source and does nothing for contracts.
 */
package app.fileupload

import app.upload.FileUploadRepository as AttachmentUploadContractRepository
import attachments.ClaimAttachmentUploader
import app.claim.remote.ClaimDataSource
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import app.contract8.ContractProofEntity
import app.contract8.ProofStatus
import app.database.AppDatabase
import app.document.capture.UploadPhoto
import app.filepicker.UploadMetadata
import kotlinx.coroutines.flow.Flow as Flow2
import app.logging.Logger
import upload2.FileUploadState
import contract.attachment.AttachmentType
import fr.melrovik.database.business.fileUpload.entity.FileUploadInfo
import fr.melrovik.database.business.fileUpload.entity.Link
import fr.melrovik.database.business.fileUpload.entity.LinkClaim
import fr.melrovik.database.business.fileUpload.entity.LinkContract
import fr.melrovik.database.business.fileUpload.entity.LinkContractType
import java.util.Date

class AttachmentUploadService(
    private val attachmentUploadContractRepository: AttachmentUploadContractRepository,
    private val attachmentUploadClaimRepository: ClaimAttachmentUploader,
    private val claimRemoteDataSource: ClaimDataSource,
    private val appDatabase: AppDatabase,
) : AttachmentUploader {

    /**
     * For contract links the database write happens inside the stream, so it runs only while the
     * returned Flow is collected, once for each Finished item that each collector sees.
     */
    override fun uploadAttachment(
        fileName: String,
        filePath: String,
        mimeType: String?,
        link: Link,
        saveInDb: Boolean,
    ): Flow2<FileUploadState> {
        // This when is an expression over Link with no else, so a new Link subtype will not
        // compile until it gets a branch here; claim uploads ignore saveInDb and write nothing
        // locally.
        val fileUploadStateEvents: Flow2<FileUploadState> = when (link) {
            is LinkContract -> {
                val contractUploadInfo = link.toContractUploadInfo()
                val imageInfos = UploadPhoto.ImageInfos(
                    filename = fileName,
                    filePath = filePath,
                    mimeType = mimeType
                )
                // Only the foreign-licence flag, attachment type and image path are filled; the
                // four positional slots are passed as null.
                val metadata = UploadMetadata(
                    isForeignDrivingLicense = link.isForeignDrivingLicense,
                    attachment = AttachmentType.fromValue(link.attachmentType),
                    null,
                    null,
                    null,
                    null,
                    imagePath = filePath
                )
                val uploadPhoto =
                    UploadPhoto(contractInfos = contractUploadInfo, imageInfos = imageInfos, metadata = metadata)

                // doOnEach sees every notification, but event.value is null for error and
                // completion, so the check below matches only a Finished item.
                attachmentUploadContractRepository.requestUpload(uploadPhoto)
                    .doOnEach { event ->
                        val state = event.value
                        // Once finished, keep the uploaded proof in the local database
                        if (saveInDb
                            && state is FileUploadState.Finished
                        ) {
                            // The proof id is derived from the upload info's id and category, so
                            // uploads with the same id and category give the same row id.
                            val md5 = state.fileUploadInfo.id + state.fileUploadInfo.category
                            // createAt, when present, is read as epoch milliseconds for the Date;
                            // a missing createAt leaves the date null.
                            appDatabase.getHouseDao().save(
                                ContractProofEntity(
                                    id = md5,
                                    title = link.attachmentType,
                                    date = state.fileUploadInfo.createAt?.toLong()?.let { Date(it) },
                                    status = ProofStatus.PENDING_VALIDATION,
                                    imagePath = filePath,
                                    contractId = link.contractId,
                                    contractType = when (link.contractType) {
                                        // No else branch: adding a LinkContractType value breaks
                                        // compilation here and in toContractUploadInfo until both
                                        // mappings are extended.
                                        LinkContractType.Car -> "CONTRACT_TYPE_CAR_ESTIMATE"
                                        LinkContractType.Pno -> "CONTRACT_TYPE_PNO_ESTIMATE"
                                        LinkContractType.Mrh -> "CONTRACT_TYPE_MRH_ESTIMATE"
                                        LinkContractType.Mobile -> "CONTRACT_TYPE_TEL_ESTIMATE"
                                        LinkContractType.Motorbike -> "CONTRACT_TYPE_MBK_ESTIMATE"
                                    },
                                    attachmentType = link.attachmentType,
                                    contentType = state.fileUploadInfo.contentType ?: "",
                                    guid = state.fileUploadInfo.id,
                                )
                            )
                        }
                    }
                    .asFlow()
            }
            is LinkClaim -> attachmentUploadClaimRepository.upload(
                filePath,
                mimeType,
                link.categoryType,
                link.claimId,
                fileName
            )
        }
        return fileUploadStateEvents
    }

    /**
     * Contract links need no acknowledgement; for claims the call suspends until uploadFile
     * completes, and await rethrows its failure to the caller.
     */
    override suspend fun acknowledgeUpload(
        fileName: String,
        link: Link,
        userKey: String,
        fileUploadInfo: FileUploadInfo?,
    ) {
        when (link) {
            is LinkContract -> Unit

            is LinkClaim -> {
                // Without upload info nothing is sent and no error is raised, so the caller gets
                // no sign the acknowledgement was skipped.
                if (fileUploadInfo != null) {
                    Logger.logDebug(
                        "FileUpload",
                        "acknowledgeUpload $fileName $link $userKey $fileUploadInfo"
                    )
                    // The claim link supplies both the contract id and the claim id; the user key
                    // and upload info pass through unchanged.
                    claimRemoteDataSource.uploadFile(
                        link.contractId,
                        link.claimId,
                        userKey,
                        fileUploadInfo
                    ).await()
                }
            }
        }
    }

    /**
     * The attachment type string goes through AttachmentType.fromValue, the same conversion used
     * for the metadata, so both parts of the UploadPhoto carry the same type.
     */
    private fun LinkContract.toContractUploadInfo(): UploadPhoto.ContractInfos {
        val cType = when (contractType) {
            LinkContractType.Car -> UploadPhoto.ContractInfos.ContractType2.Car
            LinkContractType.Pno -> UploadPhoto.ContractInfos.ContractType2.Pno
            LinkContractType.Mrh -> UploadPhoto.ContractInfos.ContractType2.Mrh
            LinkContractType.Mobile -> UploadPhoto.ContractInfos.ContractType2.Mobile
            // Motorbike is the one value whose name differs on the UploadPhoto side.
            LinkContractType.Motorbike -> UploadPhoto.ContractInfos.ContractType2.Moto
        }

        return UploadPhoto.ContractInfos(
            contractId = contractId,
            contractType = cType,
            attachmentType = AttachmentType.fromValue(attachmentType)
        )
    }
}
