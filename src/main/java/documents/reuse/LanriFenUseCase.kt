/*
 * Gates reusable attachments behind the remote-config list of authorized types. fetch loads the
 * documents for one contract through the repository. The lookup methods read from that repository
 * and keep only documents matching the requested attachment type. The document job is shared
 * state: callers that arrive while a fetch is running join it instead of starting another.
 * canReuse answers for the four RIB types from the IBAN use case and for every other type from the
 * filtered document list.
 */
package documents.reuse

import api.ReusableAttachmentsApi
import contract.attachment.AttachmentType
import app.logging.Logger
import documents.reuse.iban.ZalmeRoUseCase
import documents.reuse.remote.LanriFenRemoteDataSource as ReusableDocumentsRemoteDataSource
import documents.reuse.store.LanroFenStore
import documents.reuse2.LanriFenRepository
import documents.reuse2.LanriFenRepositoryImpl
import featureflags.ReusableAttachmentConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import lanrofen.LanroFen

class LanriFenUseCase(
    reusableAttachmentsApi: ReusableAttachmentsApi,
    private val zalmeRoUseCase: ZalmeRoUseCase,
    private val contractId : String,
    private val repository : LanriFenRepository = LanriFenRepositoryImpl(LanroFenStore(),
        ReusableDocumentsRemoteDataSource(reusableAttachmentsApi)
    )
){

    /**
     * Job of the current or finished fetch; a failure resets it to null so that the next fetch
     * launches again.
     */
    private var document: Job? = null

    suspend fun fetch(): Unit = coroutineScope {
        if (ReusableAttachmentConfig.authorizedTypes.isEmpty()) {
            Logger.logDebug(TAG, "No reusable attachments authorized from remote config")
            return@coroutineScope
        }

        Logger.logDebug(TAG, "reusable attachments authorized from remote config : ${ReusableAttachmentConfig.authorizedTypes}")

        // Launches only when there is no job or it was cancelled; a running or completed job is
        // kept, so after a successful fetch later calls join it and return at once.
        if (document == null || document?.isCancelled == true) {
            document = launch {
                repository.fetchReusableDocumentsForContract(contractId).onFailure { document = null }
            }
        }

        // document job only exists if remote config authorizes it
        document?.join()
    }

    /**
     * An attachment type whose value is not among the authorized types always gets an empty list;
     * otherwise the result is the repository documents whose toContractSlot name equals that
     * value.
     */
    fun getReusableDocuments(attachmentType: AttachmentType): List<LanroFen> {
        return if (ReusableAttachmentConfig.authorizedTypes.contains(attachmentType.value)) {
            repository.getReusableDocuments()
                .filter { it.toContractSlot.name == attachmentType.value }
        } else {
            Logger.logDebug(TAG, "getReusableDocumentsForAttachment(${attachmentType.value}) is not authorized for reuse from remote config")
            emptyList()
        }
    }

    /**
     * The four RIB types never consult the document list; they depend only on whether IBANs exist.
     */
    fun canReuse(attachmentType: AttachmentType) = when (attachmentType) {
        is AttachmentType.MrhRib,
        is AttachmentType.TelRib,
        is AttachmentType.MbkRib,
        is AttachmentType.CarRib -> zalmeRoUseCase.hasIbans()

        else -> getReusableDocuments(attachmentType).isNotEmpty()
    }

    companion object {
        private val TAG = LanriFenUseCase::class.java.simpleName
    }
}
