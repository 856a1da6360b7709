/*
 * Process-wide singleton holding a spacing constant and one untyped mutable value.
 */
package app.checkbox

object SharedState {
    const val spacing = 8

    var value: Any? = null
}
