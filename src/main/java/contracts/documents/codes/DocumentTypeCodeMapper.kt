/*
 * Translates each ContractDocumentType into the fixed string code used for it, one code per type,
 * with no two types sharing a code. Because the when is an expression without an else branch,
 * adding a new type stops compilation until it gets a code here. Both MelvaVelCertificate variants
 * are kept apart, mapping to "ATTESTATION_SCO" and "ATT_SCOLAIRE".
 */
package contracts.documents.codes

import app.contracts.entity.ContractDocumentType

fun ContractDocumentType.toBackendCode(): String = when (this) {
    ContractDocumentType.Contract -> "CONTRAT"
    ContractDocumentType.PaymentSchedule -> "ECHEANCIER"
    ContractDocumentType.InformationNotice -> "NOTICE_INFO"
    ContractDocumentType.SepaMandate -> "MANDAT_SEPA"
    ContractDocumentType.Report -> "VEHICLE_REPORT"
    ContractDocumentType.WaterDamageReport -> "WATER_DAMAGE_REPORT"
    ContractDocumentType.ProvisionalInsuranceCard -> "CV_PROV"
    ContractDocumentType.CarInsuranceCertificate -> "ATT_PROV_AUTO"
    ContractDocumentType.DefinitiveInsuranceCard -> "CV_DEF"
    ContractDocumentType.InsuranceCertificate -> "ATTESTATION"
    ContractDocumentType.RalviZoCertificate -> "RELEVE_INFO"
    ContractDocumentType.MelvaVelCertificate -> "ATTESTATION_SCO"
    ContractDocumentType.MelvaVelCertificate2 -> "ATT_SCOLAIRE"
    ContractDocumentType.MotorbikeProvisionalInsuranceCertificate -> "ATT_PROV_MOTO"
    ContractDocumentType.CivilLiability -> "CIVIL_LIABILITY"
    ContractDocumentType.AccompaniedDriversCertificate -> "AVENANT_CDT_ACCOMPAGNEE"
    ContractDocumentType.Memo -> "MEMO"
}
