/*
 * Pairs a quote with its guarantees and at most one declaration of each kind: car, housing, mobile
 * or motorbike. Every declaration defaults to null, so a quote can be built with none.
 */
package app.quote5

import app.housing3.HousingDeclarationEntity
import app.mobile.entity.MobileDeclarationEntity
import app.motorbike.MotorbikeDeclarationEntity
import car.declaration.CarDeclarationWithDrivers
import guaranty.GuarantyEntity

data class QuoteFull(
    val quote: QuoteEntity,
    val guarantees: List<GuarantyEntity>,
    val carDeclarationWithDrivers: CarDeclarationWithDrivers? = null,
    val houseDeclaration: HousingDeclarationEntity? = null,
    val mobileDeclaration: MobileDeclarationEntity? = null,
    val motoDeclaration: MotorbikeDeclarationEntity? = null,
)
