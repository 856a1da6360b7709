/*
 * Bundles the DocumentType and ContractType that mapInstructions uses to pick its view data.
 */
package app.claim.document

import claim.model.DocumentType
import fr.melrovik.app.commons.contract.ContractType

data class ClaimDocumentLannoRenContext(
    val claimDocumentCategory: DocumentType,
    val contractType: ContractType,
)
