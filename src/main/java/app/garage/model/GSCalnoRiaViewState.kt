/*
 * Garage screen state: view data, loading and error flags, optional dialog and booking mode.
 */
package app.garage.model

import garage2.BookingMode
import jalreza.ConfirmDialogData

data class GSCalnoRiaViewState(
    val viewData: CalnoRiaViewData,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val dialog: ConfirmDialogData? = null,
    val appointmentWay: BookingMode?,
)
