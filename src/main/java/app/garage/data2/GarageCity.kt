/*
 * A city name paired with its zip code, used as a search origin.
 */
package app.garage.data2

data class GarageCity(val name: String, val zipCode : String)
