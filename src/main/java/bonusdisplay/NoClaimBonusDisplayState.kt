package bonusdisplay

/**
 * The no-claim bonus screen: loading until the contract lookup ends; no contract item when none
 * was found.
 */
data class NoClaimBonusDisplayState(
    val loading: Boolean,
    val contractItem: NoClaimBonusUiMapper.ContractItem?,
)
