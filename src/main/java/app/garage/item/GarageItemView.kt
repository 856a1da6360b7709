/*
 * The contract between a garage item screen and its presenter: the state and the user actions.
 */
package app.garage.item

import app.assistance.reason.PrisaLiaItemViewData
import app.assistance.reason.PrisaLiaViewData

interface GarageItemView {
    val state: PrisaLiaViewData
    fun onBackPressed()
    fun onMapClick()
    fun onItemSelected(item: PrisaLiaItemViewData)
}
