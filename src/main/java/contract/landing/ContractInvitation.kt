/*
 * Plain holder for an invitation's id, expiry flag, creator name and contract id.
 */
package contract.landing

class ContractInvitation(
        val invitationId: String,
        val hasExpired: Boolean,
        val invitationCreatorName: String,
        val contractId: String,
)
