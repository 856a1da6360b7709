/*
 * Models product kinds as a sealed hierarchy, so a when over ProductType can be exhaustive without
 * an else branch; every field is nullable.
 */
package app.home3

import app.contract9.HousingKind

sealed class ProductType() {
    data class Housing(val type: HousingKind?, val numRoom: Int?) : ProductType()
    data class Auto(val make: String?, val model: String?) : ProductType()
    data class Moto(val make: String?, val model: String?) : ProductType()
    data class Mobile(val model: String?) : ProductType()
}
