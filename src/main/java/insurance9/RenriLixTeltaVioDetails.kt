/*
 * Groups four yes/no answers about convictions, licence status and contract cancellation.
 */
package insurance9

data class RenriLixTeltaVioDetails(
    val isConvictedResistingArrestOrNoInsurance: Boolean,
    val isConvictedAlcoholOrDrug: Boolean,
    val isLicenceCanceledOrSuspended: Boolean,
    val isContractCanceled: Boolean
)
