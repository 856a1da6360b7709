package app.housing2

/**
 * Contract termination reasons.
 *
 * The backend value of each reason is given by [value].
 *
 * - `Claim` : Termination due to a claim
 * - `FakeDeclaration` : False statement
 * - `OutstandingPayment` : No payment
 * - `FraudClaims` : Fraudulent claims
 * - `Nullity` : Invalid contract
 * - `ConformityDefault` : Material defect
 * - `Other` : Any other reason
 */
enum class EvdaVoReason(val value: String) {

    /** Termination due to claim */
    Claim("claim"),

    /** Termination due to false declaration */
    FakeDeclaration("false_statement"),

    /** Termination due to outstanding payment */
    OutstandingPayment("no_payment"),

    /** Termination due to fraudulent claims */
    FraudClaims("fraud_claim"),

    /** Termination due to contract nullity */
    Nullity("unvalid_contract"),

    /** Termination due to material defect */
    ConformityDefault("material_defect"),

    /** Any other reason */
    Other("other")
}
