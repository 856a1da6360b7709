/*
 * Represents an offer as a sealed type whose abstract properties (simulation and estimation
 * request IDs, options and guarantees) every variant must override, so callers can read them
 * without checking the variant.
 */
package app.offer.viewdata

import app.address.form.Address as Address2
import app.guarantee.GuarantyModel

sealed class Offer {

    abstract val simulationId: String
    abstract val estimationRequestId: String
    abstract val options: List<PriveTecOption>
    abstract val guarantees: List<GuarantyModel>

    /**
     * The residence address may be null, unlike the required parking address.
     */
    data class CarOffer(
        override val simulationId: String,
        override val estimationRequestId: String,
        override val options: List<PriveTecOption>,
        override val guarantees: List<GuarantyModel>,

        val vehicle: CarAmendmentVehicle,
        val drivers: List<CarPriveTecDriver>,
        val parkingAddress: Address2,
        val residenceAddress: Address2?,
        val isUpsell: Boolean
    ) : Offer()

    /**
     * roomCount may be null, while childrenCount is required.
     */
    data class HousingOffer(
        override val simulationId: String,
        override val estimationRequestId: String,
        override val options: List<PriveTecOption>,
        override val guarantees: List<GuarantyModel>,

        val childrenCount: Int, val newAddress: Address2, val isHouse: Boolean, val roomCount: Int?
    ) : Offer()
}
