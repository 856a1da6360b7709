/*
 * Models each contract document as one case of a sealed type, giving every case a document type, a
 * way to present it and a fixed rank. Cases with a required URL present it as an OnlineDocument.
 * Memo and the singleton cases use CustomDocumentPresentation, passing their URL or null. Callers
 * can match on the sealed type exhaustively, and sortOrder gives each case a numeric position that
 * does not depend on declaration order.
 */
package app.document.choice

import app.contracts.entity.ContractDocumentType
import app.document.choice.DocumentPresentation.CustomDocumentPresentation
import app.document.choice.DocumentPresentation.OnlineDocument

/**
 * Each subclass is either a data class, whose equals, hashCode and toString use only its
 * constructor parameters, or a data object with a single instance.
 */
sealed class Document2 {
    abstract val documentType: ContractDocumentType
    abstract val source: DocumentPresentation
    abstract val sortOrder: Int

    /**
     * documentType is a constructor argument here, so two certificates with the same URL but
     * different types are unequal. source and sortOrder sit in the class body, so they take no
     * part in equality.
     */
    data class InsuranceCertificate(
        val documentUrl: String,
        override val documentType: ContractDocumentType,
    ) : Document2() {
        /**
         * Built once at construction from documentUrl; a copy() with a new URL builds a fresh
         * source.
         */
        override val source: DocumentPresentation = OnlineDocument(documentUrl)
        override val sortOrder: Int = 1
    }

    data class AccompaniedDriversCertificate(
        val documentUrl: String,
        override val documentType: ContractDocumentType,
    ) : Document2() {
        override val source: DocumentPresentation = OnlineDocument(documentUrl)
        override val sortOrder: Int = 2
    }

    /**
     * Carries no URL, so source wraps null, and every reference is the same instance.
     */
    data object CivilLiability : Document2() {
        override val documentType: ContractDocumentType = ContractDocumentType.CivilLiability
        override val source: DocumentPresentation = CustomDocumentPresentation(null)
        override val sortOrder: Int = 3
    }

    data class MelvaVelCertificate(
        val documentUrl: String,
        override val documentType: ContractDocumentType,
    ) : Document2() {
        override val source: DocumentPresentation = OnlineDocument(documentUrl)
        override val sortOrder: Int = 4
    }

    data object MelvaVelSuggestion : Document2() {
        /**
         * This shares its documentType with MelvaVelCertificate, so documentType alone does
         * not tell the two apart.
         */
        override val documentType: ContractDocumentType = ContractDocumentType.MelvaVelCertificate
        override val source: DocumentPresentation = CustomDocumentPresentation(null)
        /**
         * Sits right after MelvaVelCertificate's 4, so the suggestion and the certificate get
         * distinct ranks even though they share a documentType.
         */
        override val sortOrder: Int = 5
    }

    data class ProvisionalInsuranceCard(
        val documentUrl: String,
        override val documentType: ContractDocumentType,
    ) : Document2() {
        override val source: DocumentPresentation = OnlineDocument(documentUrl)
        override val sortOrder: Int = 6
    }

    data class DefinitiveInsuranceCard(
        val documentUrl: String,
    ) : Document2() {
        /**
         * Unlike the provisional card, the type is fixed, so only the URL varies between
         * instances.
         */
        override val documentType: ContractDocumentType = ContractDocumentType.DefinitiveInsuranceCard
        override val source: DocumentPresentation = OnlineDocument(documentUrl)
        override val sortOrder: Int = 7
    }

    data class Memo(
        val documentUrl: String?,
    ) : Document2() {
        override val documentType: ContractDocumentType = ContractDocumentType.Memo
        /**
         * Memo is the only case whose URL may be null; the nullable value goes unchanged into
         * CustomDocumentPresentation.
         */
        override val source: DocumentPresentation = CustomDocumentPresentation(documentUrl)
        /**
         * 0 is the lowest rank of all cases, below InsuranceCertificate's 1.
         */
        override val sortOrder: Int = 0
    }

    data object RalviZoCertificate : Document2() {
        override val documentType: ContractDocumentType = ContractDocumentType.RalviZoCertificate
        override val source: DocumentPresentation = CustomDocumentPresentation(null)
        /**
         * Equals AccompaniedDriversCertificate's rank of 2, so sortOrder alone does not order
         * these two against each other.
         */
        override val sortOrder: Int = 2
    }

    data class Contract(
        val documentUrl: String,
    ) : Document2() {
        override val documentType: ContractDocumentType = ContractDocumentType.Contract
        override val source: DocumentPresentation = OnlineDocument(documentUrl)
        /**
         * Ranks jump from 7 to 11 here, and the cases from Contract to WaterDamageReport take the
         * consecutive values 11 through 16.
         */
        override val sortOrder: Int = 11
    }

    data class SepaMandate(
        val documentUrl: String,
    ) : Document2() {
        override val documentType: ContractDocumentType = ContractDocumentType.SepaMandate
        override val source: DocumentPresentation = OnlineDocument(documentUrl)
        override val sortOrder: Int = 12
    }

    data class InformationNotice(
        val documentUrl: String,
    ) : Document2() {
        override val documentType: ContractDocumentType = ContractDocumentType.InformationNotice
        override val source: DocumentPresentation = OnlineDocument(documentUrl)
        override val sortOrder: Int = 13
    }

    data class PaymentSchedule(
        val documentUrl: String,
    ) : Document2() {
        override val documentType: ContractDocumentType = ContractDocumentType.PaymentSchedule
        override val source: DocumentPresentation = OnlineDocument(documentUrl)
        override val sortOrder: Int = 14
    }

    data class Report(
        val documentUrl: String,
    ) : Document2() {
        override val documentType: ContractDocumentType = ContractDocumentType.Report
        override val source: DocumentPresentation = OnlineDocument(documentUrl)
        override val sortOrder: Int = 15
    }

    data class WaterDamageReport(
        val documentUrl: String,
    ) : Document2() {
        override val documentType: ContractDocumentType = ContractDocumentType.WaterDamageReport
        override val source: DocumentPresentation = OnlineDocument(documentUrl)
        override val sortOrder: Int = 16
    }
}
