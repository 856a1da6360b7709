/*
 * Turns a possibly null subscription contract into the upload-documents context: a limit date,
 * sections built from mandatory proofs, an identifier and a contract type.
 */
package app.ui.subscription

import contract.attachment.AttachmentType
import ps.upload.PSUploadDocumentsContext
import quotes.SubscriptionContract
import app.document.capture.UploadPhoto.ContractInfos.ContractType2
import java.util.Calendar

object SubscriptionMapper {
    fun mapSubscription(subscriptionContract: SubscriptionContract?): PSUploadDocumentsContext {
        // The limit date is the effect date plus 30 days, or now plus 30 days when the contract or
        // its effect date is null; e.g. an effect date on day 1 of a 31-day month gives day 31.
        val calendar = Calendar.getInstance()
        if (subscriptionContract != null) {
            subscriptionContract.effectDate?.let { effectDate ->
                calendar.time = effectDate
            }
        }
        val daysToAdd = 30
        calendar.add(Calendar.DATE, daysToAdd)
        val documents = subscriptionContract?.proofs ?: emptyList()
        val filteredDocuments = documents.filter { it.isMandatory }
        // Phone device front and back proofs are left out even when mandatory.
        val filteredDocuments2 = filteredDocuments.filter {
            it.type != AttachmentType.TelDeviceFront.code && it.type != AttachmentType.TelDeviceBack.code
        }
        val documents2 = filteredDocuments2.map { it.type }
        val limitDate = calendar.time
        val sections = AttachmentGrouper.buildSections(attachments = documents2)
        // A null contract yields an empty identifier and a type looked up with a null product
        // type.
        val identifier = subscriptionContract?.identifier ?: ""
        val contractType =
            ContractType2.findByProductType(productType = subscriptionContract?.contractType?.value)
        return PSUploadDocumentsContext(identifier, contractType, limitDate, sections)
    }
}
