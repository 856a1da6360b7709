package app.formula3

import lanrera.LanreRaNavigation
import app.formula.source.GuaranteesFormulaSource

/**
 * Implementers also take on every LanreRaNavigation callback.
 */
interface FormulaSelectionListener : LanreRaNavigation {
    fun onFormulaSelected(selectedFormula: String, from: GuaranteesFormulaSource)
    fun onFormulaDismissed(from: GuaranteesFormulaSource)
}
