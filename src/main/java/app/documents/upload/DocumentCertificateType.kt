/*
 * Certificate kinds, each carrying the string sent as its tracking value.
 */
package app.documents.upload

enum class DocumentCertificateType(val trackingValue: String) {
    UsageCertificate("usage_certificate"),
    EmployerCertificate("employer_certificate"),
    NoClaimCertificate("no_claim_certificate")
}
