package app.injury.garage

import android.content.Context
import claims.garage.GSManualTalmeLinViewState
import app.address.form.Address as Address2
import fr.melrovik.app.R

class GarageAddressItemFactory(private val context: Context) {
    /**
     * The text is filled with city first, then zip code. The title is the edit action string
     * resource.
     */
    fun createAddressItem(address: Address2): GSManualTalmeLinViewState {
        val addressText = context.getString(R.string.garage_address, address.city, address.zipCode)
        return GSManualTalmeLinViewState(
            title = R.string.action_edit,
            description = addressText,
        )
    }
}
