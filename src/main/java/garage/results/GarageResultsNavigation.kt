/*
 * Callbacks the results fragment uses to go back or pass on a chosen garage.
 */
package garage.results

import app.garage.data2.Garage

interface GarageResultsNavigation {
    fun onBackRequested(garageResultsFragment: GarageResultsFragment)

    fun onGarageSelected(garage: Garage)
}
