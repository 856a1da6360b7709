package app.housing2

/**
 * Indicates whether a change is an addition
 * or an update.
 */
enum class ContractChangeKind(val value: String) {
    /**
     * There are only two kinds, and this enum has no removal kind.
     */
    Add("add"),
    Update("update")
}
