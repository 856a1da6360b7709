/*
 * Implements Formula with both properties mutable and null by default.
 */
package formula.state

class FormulaState(
    override var formula: String? = null,
    override var isFormulaUpsell: Boolean? = null,
) : Formula
