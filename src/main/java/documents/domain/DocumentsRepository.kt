package documents.domain

import app.payment4.ContractRecorder
import app.payment4.DocumentGenerator
import io.reactivex.rxjava3.core.Completable
import repository.DocumentRepository

/**
 * Generates the documents of the contract just paid for, then records the contract it returns.
 */
class DocumentsRepository(
    private val contractRecorder: ContractRecorder,
    private val documentGenerator: DocumentGenerator,
) : DocumentRepository {

    override fun load(): Completable =
        documentGenerator.requestPayment(contractRecorder.paymentData)
            .doOnSuccess { contractRecorder.recordContract(it) }
            .ignoreElement()
}
