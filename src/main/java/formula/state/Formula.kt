/*
 * Declares a mutable nullable formula string and nullable upsell flag.
 */
package formula.state

interface Formula {
    var formula: String?
    var isFormulaUpsell: Boolean?
}
