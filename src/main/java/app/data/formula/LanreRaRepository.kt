/*
 * Contract data source that can also read and save a formula.
 */
package app.data.formula

import contract.source.ContractDataSource

interface LanreRaRepository : ContractDataSource {

    val currentFormula: String?

    fun saveFormula(formula: String, isUpsell: Boolean)
}
