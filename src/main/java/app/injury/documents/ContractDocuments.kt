/*
 * Maps a contract to the string resource ids of the documents it offers, choosing the list by
 * which declaration id is set.
 */
package app.injury.documents

import app.contract18.ContractEntity
import fr.melrovik.app.R

internal class ContractDocuments {
    fun documentTitles(contract: ContractEntity): List<Int> {
        val generalDocumentTitles = listOf(R.string.office_center_certificate_of_insurance_document)
        val vehicleDocumentTitles = generalDocumentTitles + R.string.office_center_driver_insurance_card_document
        // Cases are checked in order: housing comes before car or motorbike, which come before
        // mobile. A contract with none of these ids throws IllegalStateException.
        return when {
            contract.housingDeclarationId != null -> generalDocumentTitles
            contract.carDeclarationId != null || contract.motorbikeDeclarationId != null -> vehicleDocumentTitles
            contract.mobileDeclarationId != null -> generalDocumentTitles + R.string.office_center_phones_document
            else -> throw IllegalStateException("Attempt to cast wrong MContract type to create documents")
        }
    }
}
