package solmevex

import lanrera.LanreRaNavigation

/**
 * Extends LanreRaNavigation with a callback for moving to the next step.
 */
interface SolmeVexListener : LanreRaNavigation {
    fun onNext()
}
