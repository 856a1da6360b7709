/*
 * A closed choice between two singleton states, Empty and Filled, that carry no data.
 */
package app.result

sealed class Option {
    object Empty : Option()
    object Filled : Option()
}
