/*
 * Converts the variability lists on car, house and motorbike estimate DTOs into domain
 * OfferVariability lists. A null list is treated as empty, and each product is handed to its own
 * mapper.
 */
package app.insurance.estimate

import android.content.Context

import app.insurance3.OfferVariability

import fr.melrovik.melrovikApi.frontOffice.models.CarEstimateDto
import fr.melrovik.melrovikApi.frontOffice.models.HouseEstimateDto
import fr.melrovik.melrovikApi.frontOffice.models.MotorbikeEstimateDto

import variability.CarVariabilityMapper
import variability.HouseVariabilityMapper
import variability.MotorbikeVariabilityMapper

object EstimateVariabilityMapper {

    fun carVariabilities(context: Context, carEstimate: CarEstimateDto): List<OfferVariability> =
        CarVariabilityMapper.toCarDomainList(context, carEstimate.variabilities.orEmpty())

    fun houseVariabilities(context: Context, houseEstimate: HouseEstimateDto): List<OfferVariability> =
        HouseVariabilityMapper.toHouseDomainList(context, houseEstimate.variabilities.orEmpty())

    /**
     * Unlike the car and house paths, the motorbike mapper also gets the vehicle from the
     * estimate's declaration, next to the variabilities.
     */
    fun motorbikeVariabilities(context: Context, motorbikeEstimate: MotorbikeEstimateDto): List<OfferVariability> =
        MotorbikeVariabilityMapper.toMotorbikeDomainList(
            context,
            motorbikeEstimate.variabilities.orEmpty(),
            motorbikeEstimate.declaration.vehicle
        )
}
