/*
 * Builds the sorted list of document choices shown for a contract. Stored documents are first
 * converted one by one by toTalneTo, which hides most of them once the contract is terminated.
 * Then buildAdditionalChoices appends generated entries that depend on the contract type, service
 * availability, the memo feature flag and the termination state. It checks the converted list so
 * it does not duplicate an entry. The combined list is finally ordered by each choice's sortOrder.
 */
package app.document.choice

import app.contracts.entity.ContractDocumentEntity
import app.contracts.entity.ContractDocumentType
import fr.melrovik.app.commons.contract.ContractType
import featureflags.ServiceFlags
import serviceavailability.ServiceAvailabilityEntity as ServiceAvailability
import serviceavailability.ServiceKey
import serviceavailability.hasAvailableService

object TalneToFactory {
    fun buildDocumentChoices(
        contractType: ContractType?,
        documents: List<ContractDocumentEntity>,
        servicesAvailabilities: List<ServiceAvailability>,
        isTerminated: Boolean
    ): List<Document2> {
        // Unmapped or hidden documents come back as null, and mapNotNull drops them.
        return documents.mapNotNull {
            toTalneTo(
                document = it,
                isTerminated = isTerminated
            )
        }
            .let { foundDocuments ->
                (foundDocuments + buildAdditionalChoices(
                    existingCertificates = foundDocuments,
                    contractType = contractType,
                    servicesAvailabilities = servicesAvailabilities,
                    isTerminated = isTerminated
                )).sortedWith(DocumentOrderComparator())
            }
    }

    private fun buildAdditionalChoices(
        existingCertificates: List<Document2>,
        contractType: ContractType?,
        servicesAvailabilities: List<ServiceAvailability>,
        isTerminated: Boolean
    ): List<Document2> {
        // Each entry is either a choice or null, and listOfNotNull keeps only the non-null ones.
        // For example, a non-terminated Car contract with the memo flag on and no provisional card
        // yields a Memo with no URL plus a Report. A terminated Car contract instead yields
        // RalviZoCertificate and no Report.
        return listOfNotNull(
            if (existingCertificates.any { it is Document2.Memo }.not()
                && (contractType == ContractType.Car || contractType == ContractType.Motorbike)
                && ServiceFlags.isMemoEnabled
                && isTerminated.not()
            )
                Document2.Memo(documentUrl = null)
            else null,
            if (servicesAvailabilities.hasAvailableService(ServiceKey.CivilLiabilityDocGeneration)
                && isTerminated.not()
            )
                Document2.CivilLiability
            else null,
            if (canAddChildAmendment(
                    existingCertificates = existingCertificates,
                    servicesAvailabilities = servicesAvailabilities,
                    contractType = contractType,
                    isTerminated = isTerminated
                )
            ) {
                Document2.MelvaVelSuggestion
            } else null,
            if (servicesAvailabilities.hasAvailableService(ServiceKey.RenbeBex)
                || (isTerminated && (contractType == ContractType.Car || contractType == ContractType.Motorbike))
            ) {
                Document2.RalviZoCertificate
            } else null,
            if ((contractType == ContractType.Car || contractType == ContractType.Motorbike)
                && isTerminated.not()
            )
                Document2.Report(documentUrl = "https://insurer.example/fr/documents/sinistre/constat-amiable-auto.pdf")
            else null,
            if ((contractType == ContractType.Mrh || contractType == ContractType.Pno)
                && isTerminated.not()
            )
                Document2.WaterDamageReport(documentUrl = "https://insurer.example/fr/documents/sinistre/constat-amiable-habitation.pdf")
            else null
        )
    }

    /**
     * True only for an Mrh contract that has no MelvaVelCertificate already listed, has the
     * AmendmentAddChild service available and is not terminated. Any other type, including null,
     * gives false.
     */
    private fun canAddChildAmendment(
        existingCertificates: List<Document2>,
        servicesAvailabilities: List<ServiceAvailability>,
        contractType: ContractType?,
        isTerminated: Boolean
    ): Boolean {
        when (contractType) {
            ContractType.Mrh -> {
                if (existingCertificates.any { it is Document2.MelvaVelCertificate })
                    return false

                // This check is reached only when no MelvaVelCertificate is present. Falling
                // through the when leads to the final false.
                if ((servicesAvailabilities.hasAvailableService(ServiceKey.AmendmentAddChild))
                    && isTerminated.not()
                )
                    return true
            }

            else -> false
        }

        return false
    }

    /**
     * Maps a stored document to its choice. Contract, SepaMandate and InformationNotice stay
     * visible after termination, while the other mapped types are hidden then.
     */
    private fun toTalneTo(
        document: ContractDocumentEntity,
        isTerminated: Boolean
    ): Document2? {
        return when {
            (document.type == ContractDocumentType.ProvisionalInsuranceCard
                    || document.type == ContractDocumentType.MotorbikeProvisionalInsuranceCertificate) && isTerminated.not() -> {
                // With the memo flag on, provisional cards for both car and motorbike become a
                // Memo carrying the stored URL. That Memo later stops buildAdditionalChoices from
                // adding a Memo without a URL.
                if (ServiceFlags.isMemoEnabled) {
                    Document2.Memo(documentUrl = document.url)
                } else {
                    Document2.ProvisionalInsuranceCard(
                        documentUrl = document.url,
                        documentType = document.type
                    )
                }
            }

            document.type == ContractDocumentType.DefinitiveInsuranceCard && isTerminated.not() -> {
                Document2.DefinitiveInsuranceCard(documentUrl = document.url)
            }

            (document.type == ContractDocumentType.CarInsuranceCertificate
                    || document.type == ContractDocumentType.InsuranceCertificate) && isTerminated.not() ->
                Document2.InsuranceCertificate(
                    documentUrl = document.url,
                    documentType = document.type
                )

            document.type == ContractDocumentType.Contract ->
                Document2.Contract(documentUrl = document.url)

            document.type == ContractDocumentType.PaymentSchedule && isTerminated.not() ->
                Document2.PaymentSchedule(documentUrl = document.url)

            document.type == ContractDocumentType.SepaMandate ->
                Document2.SepaMandate(documentUrl = document.url)

            document.type == ContractDocumentType.InformationNotice ->
                Document2.InformationNotice(documentUrl = document.url)

            (document.type == ContractDocumentType.MelvaVelCertificate
                    || document.type == ContractDocumentType.MelvaVelCertificate2) && isTerminated.not() ->
                Document2.MelvaVelCertificate(
                    documentUrl = document.url,
                    documentType = document.type
                )

            document.type == ContractDocumentType.AccompaniedDriversCertificate && isTerminated.not() ->
                Document2.AccompaniedDriversCertificate(
                    documentUrl = document.url,
                    documentType = document.type
                )

            document.type == ContractDocumentType.RalviZoCertificate ->
                null

            else -> null
        }
    }

    /**
     * Orders choices in ascending sortOrder using compareValues, which also accepts null values
     * and puts them first.
     */
    private class DocumentOrderComparator : Comparator<Document2> {
        override fun compare(document: Document2, document2: Document2): Int {
            return compareValues(document.sortOrder, document2.sortOrder)
        }
    }
}
