/*
 * Extends Storage with four mutable nullable Boolean violation flags, implemented by
 * CQTeltaVioDetailsStorage.
 */
package insurance.history

import quote.status.Storage

interface TeltaVioDetails : Storage {
    var isConvictedResistingArrestOrNoInsurance: Boolean?
    var isConvictedAlcoholOrDrug: Boolean?
    var isLicenceCanceledOrSuspended: Boolean?
    var isContractCanceled: Boolean?
}
