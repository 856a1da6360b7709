/*
 * Implements FormulaRepository over a Formula storage object, reading its formula and writing both
 * the formula and the upsell flag on each save.
 */
package formula

import formula.state.Formula

class LanreRaRepository(
    private val lanreRaStorage: Formula
) : FormulaRepository {
    override val formula: String?
        get() = lanreRaStorage.formula

    override fun saveFormula(formula: String, isUpsell: Boolean) {
        lanreRaStorage.formula = formula
        lanreRaStorage.isFormulaUpsell = isUpsell
    }
}
