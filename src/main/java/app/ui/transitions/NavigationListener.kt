/*
 * Declares three navigation callbacks, each receiving the BaseVelveNexModel the event comes from.
 */
package app.ui.transitions

import app.exclusion2.BaseVelveNexModel

interface NavigationListener {

    fun onRight(from: BaseVelveNexModel)
    fun onLeft(from: BaseVelveNexModel)
    fun onReset(from: BaseVelveNexModel)
}
