/*
 * Offer built for a simulation, carrying monthly and yearly prices, variabilities and an upsell
 * flag.
 */
package app.variability2

import app.offer.viewdata.OptionPrice

data class FCVariabilityOffer(
   val simulationId: String,
   val estimationRequestId: String,
   val formulaName: String,
   val price: OptionPrice,
   val variabilities: List<FCVariability>,
   val isUpsell: Boolean
)
