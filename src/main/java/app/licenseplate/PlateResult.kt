/*
 * The three outcomes of plate matching; only Valid carries a plate string.
 */
package app.licenseplate

sealed class PlateResult(private val licensePlate: String) {
    data object InProgress : PlateResult("")
    data object Invalid : PlateResult("")
    data class Valid(private val mLicensePlate: String) : PlateResult(mLicensePlate)
}
