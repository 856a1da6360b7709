package app.memberdetail

/** A child of a contract's household, by its id and the contract whose declaration lists it. */
data class HouseholdMemberContext(
    val memberId: Long,
    val contractId: String,
)
