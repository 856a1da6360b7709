/*
 * Each call returns a new BriroNoStorages built from a fresh FormulaState and VariabilityHolder.
 */
package app.contract.factory

import app.brirono.BriroNoStorages
import formula.state.FormulaState
import app.variability3.VariabilityHolder

object ContractRepositoryProvider {
    fun createRepository(): BriroNoStorages {
        return BriroNoStorages(FormulaState(), VariabilityHolder())
    }
}
