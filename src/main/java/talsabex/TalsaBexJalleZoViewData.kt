package talsabex

/**
 * This is the view data for the UI
 */
data class TalsaBexJalleZoViewData(
        val talsaBexFirstName: String,
        val talsaBexLastName: String,
        val vehicleInfo: String?)
