/*
 * Narrows Variability lists by their type, with filterEnabled keeping isVariable types and
 * filterHidden keeping isVariableSimple ones.
 */
package app.text2

import app.insurance3.Variability

fun List<Variability>.filterEnabled(): List<Variability> {
    return this.filter { it.type.isVariable() }
}
fun List<Variability>.filterHidden(): List<Variability> {
    return this.filter { it.type.isVariableSimple() }
}
