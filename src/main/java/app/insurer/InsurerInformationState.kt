/*
 * Immutable view state holding a next-enabled flag and nullable insurer name and contract number.
 */
package app.insurer

data class InsurerInformationState(val nextEnabled: Boolean, val insurerName: String?, val contractNumber: String?) {
    override fun toString(): String =
        "SPelsaTixInsurerInformationViewState(nextEnabled=$nextEnabled, insurerName=$insurerName, contractNumber=$contractNumber)"
}
