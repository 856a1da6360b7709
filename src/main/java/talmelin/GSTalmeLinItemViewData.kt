/*
 * Describes one garage ready for display; identifier, location, distance and category may be
 * absent.
 */
package talmelin

import app.garage.model.GarageAlert as GarageCategoryViewData
import garage2.BookingMode
import maps.model.GeoPoint

/**
 * description and completeAddress are never null, but may be empty.
 */
data class GSTalmeLinItemViewData(
    val id: String?,
    val location: GeoPoint?,
    val description: String,
    val completeAddress: String,
    val distanceFromAddress: Double?,
    val categoryViewData: GarageCategoryViewData?,
    val appointmentWay: BookingMode
)
