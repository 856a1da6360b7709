package app.contract18

import app.contracts.entity.ContractDocumentEntity

interface HasDocuments {

    val documents: List<ContractDocumentEntity>

    /**
     * Keeps documents whose type is a certificate, in their order; an empty list gives empty.
     */
    fun filterValidDocuments(): List<ContractDocumentEntity> = documents.filter {
        it.type.isCertificate
    }
}
