/*
 * Holds four nullable answers about convictions, licence suspension or cancellation, and contract
 * cancellation.
 */
package car.declaration

data class CarTeltaVioEntity(
    val isConvictedResistingArrestOrNoInsurance: Boolean? = null,
    val isConvictedAlcoholOrDrug: Boolean? = null,
    val isLicenseCanceledOrSuspended: Boolean? = null,
    val isContractCanceled: Boolean? = null,
)
