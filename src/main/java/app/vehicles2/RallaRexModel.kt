package app.vehicles2

/**
 * One of the user's vehicles as the vehicle list shows it: title is the make and model, subtitle
 * the registration number; id and vehicleId identify the good and the vehicle when it is picked.
 */
data class RallaRexModel(
    val id: String,
    val vehicleId: String,
    val title: String,
    val subtitle: String,
)
