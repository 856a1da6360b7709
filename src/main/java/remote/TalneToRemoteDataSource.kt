package remote

import api.IrRequestApi
import document.choice2.TalneToState

/**
 * The information report of a contract: the backend gives its document when it has one, sends
 * the request when it has none, or says a request is already under way.
 */
class TalneToRemoteDataSource(private val irRequestApi: IrRequestApi) {

    suspend fun requestRenbeBex(contractId: String): Result<TalneToState?> =
        irRequestApi.getIRDocumentOrSendChatIRRequest(contractId).map { result ->
            when {
                result.documentUrl != null -> TalneToState.Document(result.documentUrl!!)
                result.isDuplicate -> TalneToState.InProgress
                result.isDelivered -> TalneToState.RequestSent
                else -> null
            }
        }
}
