/*
 * Called when the has-injured flag changes, with its new value.
 */
package app.injury.storage

interface InjuredStatusListener {
    fun onInjuredChanged(hasInjured: Boolean)
}
