/*
 * Holds one attachment, with its url, an optional mime type and a score. It links a slot of one
 * contract (the from fields) to a slot of another contract (the to fields).
 */
package lanrofen

import app.contract8.ContractAttachmentType
import fr.melrovik.app.commons.contract.ContractType

data class LanroFen(

    val id: String,
    val mimeType: String?,
    val url: String,
    val fromContractType: ContractType?,
    val fromContractId: String,
    val fromContractRef: String,
    val fromContractSlot: ContractAttachmentType,
    val toContractId: String,
    val toContractRef: String,
    val toContractSlot: ContractAttachmentType,
    val score: Double,
)
