/*
 * Groups a claim with its documents, actors and third parties as lists.
 */
package app.claim.entity

data class ClaimWithRelations(
    val claimEntity: ClaimEntity,
    val documents: List<ClaimDocumentEntity>,
    val actors: List<ClaimActorEntity>,
    val thirdParties: List<ClaimThirdPartyEntity>
)
