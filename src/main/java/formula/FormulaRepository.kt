/*
 * Stores a formula string with an upsell flag and reads the stored formula back.
 */
package formula

interface FormulaRepository {
    fun saveFormula(formula: String, isUpsell: Boolean)
    val formula: String?
}
