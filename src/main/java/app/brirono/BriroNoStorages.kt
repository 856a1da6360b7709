package app.brirono

import app.variability3.VariabilityStore
import formula.state.Formula

/**
 * Keeps the formula storage and variability store together as one value.
 */
data class BriroNoStorages(
    val lanreRaStorage: Formula,
    val formulaVariabilityStorage: VariabilityStore
)
