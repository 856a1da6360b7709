/*
 * Holds room counter rows and derives their total on each read.
 */
package rooms.calculator2

data class CalculatorViewData(val counters: List<RowCounterViewData>) {

    /**
     * An empty list gives 0.
     */
    val totalValue: Int get() = counters.sumBy { it.value }

    override fun toString(): String {
        return "SelleVoCalculatorViewData(counters=$counters)"
    }
}
