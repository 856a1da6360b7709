/*
 * Roles a beneficiary can hold; the view-data mapper caps how many partners and housemates can be
 * added.
 */
package beneficiaries2

enum class BeneficiaryType{
    Subscriber,
    Partner,
    Child,
    HouseMate,
}
