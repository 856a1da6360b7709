package app.housing2

/**
 * Represents the relationship between the insurance holder
 * and the contract's beneficiary.
 *
 * - `Parent`   : Beneficiary is the parent of the insurance holder
 * - `Child`    : Beneficiary is the child of the insurance holder
 * - `Partner`  : Beneficiary is the partner
 * - `Other`    : Any other type of relationship
 */
enum class BeneficiaryRelation(val value: String) {

    /** Beneficiary is the parent of the insurance holder */
    Parent("parent"),

    /** Beneficiary is the child of the insurance holder */
    Child("child"),

    /** Beneficiary is the partner */
    Partner("partner"),

    /** Any other type of relationship */
    Other("other")
}
