package app.insurance.termination

/**
 * Each value maps one-to-one onto a EvdaVoReason when tracked.
 */
enum class ClaimReason {
    Claim,
    FakeDeclaration,
    OutstandingPayment,
    FraudClaims,
    Nullity,
    ConformityDefault,
    Other,
}
