/*
 * Callbacks for entering and leaving, each given the CareMitaToBase involved.
 */
package navigation.events

import app.beldatia.CareMitaToBase

interface NavigationEventListener {
    fun onEntered(from: CareMitaToBase)
    fun onExited(from: CareMitaToBase)
}
