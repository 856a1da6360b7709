/*
 * Claim flow origins, each holding the label sent as an analytics Origin value.
 */
package app.tracking3

enum class ClaimOrigin(
    val label: String
) {
    PickForClaim("claim"),
    ClaimsOverview("claims")

}
