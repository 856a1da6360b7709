package claims.documents

import app.claim.entity.ClaimEntity
import app.claims.viewdata.ContractInfo

/**
 * What the claim documents screen works on: the claim, its contract and where the screen was opened
 * from.
 */
data class ClaimDocumentsContext(
    val claimEntity: ClaimEntity,
    val contractType: ContractInfo,
    val claimDocumentUploadType: ClaimDocumentUploadType,
)
