/*
 * A callback holding one run method with no arguments or result.
 */
package app.callbacks2

interface Callback {
    fun run()
}
