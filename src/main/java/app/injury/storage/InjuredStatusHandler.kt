/*
 * Stores the injured flag. Setting it to false also clears the stored injured persons list, while
 * setting it to true keeps the existing list.
 */
package app.injury.storage

import app.injured.InjuredPersonsState

class InjuredStatusHandler(private val injuredStorage: InjuredPersonsState) : InjuredStatusListener {
    override fun onInjuredChanged(hasInjured: Boolean) {
        injuredStorage.hasInjured = hasInjured

        if (!hasInjured) injuredStorage.injuredPersonsList = emptyList()
    }
}
