/*
 * A single garage, built from either a place search result or place details.
 */
package app.garage.data2

import android.net.Uri
import maps.model.GeoPoint

/**
 * Only id, name, address and location have no defaults.
 */
data class Garage(
    val id: String,
    val name: String,
    val type: String = "",
    val address: String,
    val town: String = "",
    val zipCode: String = "",
    val email: String? = null,
    val location: GeoPoint?,
    val note: Double? = null,
    val phone: String? = null,
    val weekOpeningDetails: List<String>? = null,
    val isOpen : Boolean = false,
    val website: Uri? = null,
    val mapsUri: Uri? = null
)
