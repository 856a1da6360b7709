/*
 * Lists the kinds of contract document, each flagged by whether it counts as a certificate.
 */
package app.contracts.entity

enum class ContractDocumentType(val isCertificate: Boolean) {
    Contract(false),
    PaymentSchedule(false),
    InformationNotice(false),
    SepaMandate(false),
    Report(false),
    WaterDamageReport(false),
    /**
     * Every entry from here to the end is a certificate; the six above are not.
     */
    ProvisionalInsuranceCard(true),
    CarInsuranceCertificate(true),
    DefinitiveInsuranceCard(true),
    InsuranceCertificate(true),
    RalviZoCertificate(true),
    MelvaVelCertificate(true),
    MelvaVelCertificate2(true),
    MotorbikeProvisionalInsuranceCertificate(true),
    CivilLiability(true),
    AccompaniedDriversCertificate(true),
    Memo(true)
}
