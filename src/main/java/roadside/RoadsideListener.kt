package roadside

import app.talmelin.TalmeLinBaseViewModel
import app.talmelin.TalmeLinViewModel
import app.address.form.Address as Address2
import garage2.GSGarage as Garage

interface RoadsideListener {
    fun onDismiss(from: TalmeLinBaseViewModel)

    fun onGarageSelected(from: TalmeLinBaseViewModel, garage: Garage)

    fun onAddressSelected(from: TalmeLinBaseViewModel, address: Address2)

    /**
     * Only rescue requests take the concrete TalmeLinViewModel; other events accept the
     * base view model.
     */
    fun onRescueRequested(from: TalmeLinViewModel)

    fun onBack(from: TalmeLinBaseViewModel)
}
