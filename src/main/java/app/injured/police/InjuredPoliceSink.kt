/*
 * Single-method fun interface taking a Boolean police flag, so a lambda can implement it.
 */
package app.injured.police

fun interface InjuredPoliceSink {
    fun setHasPolice(hasPolice: Boolean)
}
