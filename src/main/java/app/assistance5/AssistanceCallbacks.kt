/*
 * Declares callbacks reporting, for a given GarageItemView, an assistance opening or closing and a
 * request being cancelled or completed.
 */
package app.assistance5

import app.garage.item.GarageItemView
import assistance5.AssistanceContract

interface AssistanceCallbacks {

    fun onAssistanceOpened(assistance: AssistanceContract, from: GarageItemView)

    fun onRequestCancelled(from: GarageItemView)

    fun onRequestCompleted(from: GarageItemView)

    fun onAssistanceClosed(assistance: AssistanceContract, from: GarageItemView)
}
