/*
 * Turns a server document DTO into a contract document entity using a fixed table of type codes.
 * Documents whose code is missing or unlisted yield null, so callers can drop them.
 */
package app.document.choice

import app.contracts.entity.ContractDocumentEntity
import app.contracts.entity.ContractDocumentType
import fr.melrovik.melrovikApi.frontOffice.models.DocumentForMelrovikDto

object DocumentTypeMapper {
    /**
     * Null and unknown codes fall through to else and return null. Two different codes both map to
     * ProvisionalInsuranceCard.
     */
    private fun mapDocumentType(type: String?): ContractDocumentType? {
        return when (type) {
            "CV_PROV" -> ContractDocumentType.ProvisionalInsuranceCard
            "CV_DEF" -> ContractDocumentType.DefinitiveInsuranceCard
            "ATT_PROV_AUTO" -> ContractDocumentType.ProvisionalInsuranceCard
            "ATT_PROV_MOTO" -> ContractDocumentType.MotorbikeProvisionalInsuranceCertificate
            "CONTRAT" -> ContractDocumentType.Contract
            "ATT_SCOLAIRE" -> ContractDocumentType.MelvaVelCertificate2
            "ATTESTATION_SCO" -> ContractDocumentType.MelvaVelCertificate
            "NOTICE_INFO" -> ContractDocumentType.InformationNotice
            "ATTESTATION" -> ContractDocumentType.InsuranceCertificate
            "ECHEANCIER" -> ContractDocumentType.PaymentSchedule
            "AVENANT_CDT_ACCOMPAGNEE" -> ContractDocumentType.AccompaniedDriversCertificate
            "RELEVE_INFO" -> ContractDocumentType.RalviZoCertificate
            "MANDAT_SEPA" -> ContractDocumentType.SepaMandate
            else -> null
        }
    }

    /**
     * Returns null when the type is unmapped. Otherwise it copies the DTO url and contract
     * reference and attaches the given contractId.
     */
    fun buildDocument(contractId: String, document: DocumentForMelrovikDto): ContractDocumentEntity? {
        return mapDocumentType(document.type)?.let { type ->
            ContractDocumentEntity(
                contractId = contractId,
                url = document.url,
                type = type,
                contractReference = document.adnContractReference
            )
        }
    }
}
