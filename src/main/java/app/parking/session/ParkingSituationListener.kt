/*
 * Callback that receives each new vehicle situation.
 */
package app.parking.session

import app.travel.VehicleSituation

interface ParkingSituationListener {

    fun onSituationChanged(situation: VehicleSituation)

}
