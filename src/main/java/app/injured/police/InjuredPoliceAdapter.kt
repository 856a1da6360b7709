/*
 * Forwards each setHasPolice value unchanged to the PoliceState given at construction.
 */
package app.injured.police

import app.claim.police.PoliceState

class InjuredPoliceAdapter(
    private val injuredStorage: PoliceState
) : InjuredPoliceSink {
    override fun setHasPolice(hasPolice: Boolean) {
        injuredStorage.setPolice(hasPolice)
    }
}
