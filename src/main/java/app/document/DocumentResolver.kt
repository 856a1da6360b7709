/*
 * Finds stored offline copies of contract documents by sanitizing a URL or image path into a store
 * key.
 */
package app.document

import app.contract8.ContractProofEntity
import app.contracts.entity.ContractDocumentEntity
import app.documents2.OfflineDocument
import document.FileNameUtils
import ps.upload.DocumentSide
import storage.DocumentStore

class DocumentResolver(private val documentDao: DocumentStore) {

    fun findByAttestation(attestation: ContractDocumentEntity): OfflineDocument?{
        val key = FileNameUtils.sanitizeFileName(attestation.url)
        return documentDao.fetch(key)?.let {
            OfflineDocument(it)
        }
    }

    /**
     * Null when the photo has no image path or nothing is stored; a hit carries its attachment
     * side.
     */
    fun findByPhoto(photo: ContractProofEntity): OfflineDocument?{
        return photo.imagePath?.let {
            val key = FileNameUtils.sanitizeFileName(it)
            val path = documentDao.fetch(key)
            path?.let {
                OfflineDocument(it,
                    DocumentSide.fromDocumentType(photo.attachmentType))
            }
        }
    }

}
