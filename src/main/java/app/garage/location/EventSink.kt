/*
 * Receives the garage search origin that the user has chosen.
 */
package app.garage.location

import app.garage.data2.GarageSearchOrigin

interface EventSink {
    fun onEvent(source: GarageSearchOrigin)
}
