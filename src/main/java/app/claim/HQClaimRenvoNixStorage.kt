/*
 * Mutable data-class implementation of ClaimRenvoNix whose two flags start as null.
 */
package app.claim

data class HQClaimRenvoNixStorage(
    override var hasContractTerminatedByPreviousInsurer: Boolean? = null,
    override var galdeTra: Boolean? = null,
) : ClaimRenvoNix
