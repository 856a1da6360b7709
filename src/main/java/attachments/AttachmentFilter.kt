/*
 * Returns, in argument order, the first entity whose attachmentType equals each requested type's
 * name; types with no match are skipped.
 */
package attachments

import app.contract8.ContractAttachmentType
import app.contract8.ContractProofEntity

fun List<ContractProofEntity>.filterAttachments(vararg attachmentsTypes: ContractAttachmentType): List<ContractProofEntity> {
    val resultList = mutableListOf<ContractProofEntity>()
    attachmentsTypes.forEach { type ->
        val item = this.firstOrNull { it.attachmentType == type.name }
        item?.let {
            resultList.add(item)
        }
    }
    return resultList
}
