/*
 * Lists the four reasons a details question can concern; each question carries one.
 */
package app.insurance.history2

enum class TeltaVioReason {
    ConvictedResistingArrestOrNoInsurance,
    ConvictedAlcoholOrDrug,
    LicenceCanceledOrSuspended,
    ContractCanceled,
}
