/*
 * Groups the license plate text, an error flag, an optional contract type and whether the
 * confirmation is shown.
 */
package ui.licenseplate

import app.contract9.ContractType2

data class SLicensePlateViewState(
    val isError: Boolean, val licensePlate: String, val contractTypeViewState: ContractType2?, val displayConfirmation: Boolean
)
