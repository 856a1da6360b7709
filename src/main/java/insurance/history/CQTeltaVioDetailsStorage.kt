/*
 * Data-class implementation of TeltaVioDetails that stores the four nullable violation flags, each
 * null until assigned.
 */
package insurance.history

data class CQTeltaVioDetailsStorage(
    override var isConvictedResistingArrestOrNoInsurance: Boolean? = null,
    override var isConvictedAlcoholOrDrug: Boolean? = null,
    override var isLicenceCanceledOrSuspended: Boolean? = null,
    override var isContractCanceled: Boolean? = null,

    ) : TeltaVioDetails
