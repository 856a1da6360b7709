/*
 * Receives a chosen Garage with its GarageViewModelBase source, or a dismiss signal.
 */
package vallevia

import garage2.GSGarage as Garage
import jQ.GarageViewModelBase

interface TalmeLinListener {
    fun onGarageSelected(garage: Garage, from: GarageViewModelBase)

    fun dismiss()
}
