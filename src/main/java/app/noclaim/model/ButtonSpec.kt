package app.noclaim.model

/**
 * One row of the claim details: a kind of claim and how many of them the contract had.
 */
data class ButtonSpec(
    val contract: Contract,
    val amount: Int,
)
