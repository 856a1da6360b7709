/*
 * Builds the per-option document links shown with an offer from the formula documents in car and
 * house estimations. Car options are searched by document type for one IPID sheet and one general
 * conditions file. House options are translated document by document from their refined type to a
 * DocumentType.
 */
package app.insurance.estimate

import app.document3.DocumentDomain
import app.document3.DocumentType
import fr.melrovik.melrovikApi.frontOffice.models.CarEstimationDto
import fr.melrovik.melrovikApi.frontOffice.models.EFormulaDocumentType
import fr.melrovik.melrovikApi.frontOffice.models.ERefinedDocumentType
import fr.melrovik.melrovikApi.frontOffice.models.FormulaDocumentDto
import fr.melrovik.melrovikApi.frontOffice.models.HouseEstimationDto

internal object OptionDocumentMapper {

    private fun FormulaDocumentDto.toDocumentLink(type: DocumentType) =
        DocumentDomain(label, url, type)

    /**
     * Returns exactly two slots, IPID then general conditions, taking the first matching document
     * of each type; a missing type or a null list leaves null in that slot, so an option with only
     * conditions gives [null, Dg link].
     */
    private fun carDocuments(documents: List<FormulaDocumentDto>?): List<DocumentDomain?> {
        val ipid = documents
            ?.firstOrNull { it.type == EFormulaDocumentType.FicheIpid }
            ?.toDocumentLink(DocumentType.Ipid)
        val dg = documents
            ?.firstOrNull { it.type == EFormulaDocumentType.ConditionsGenerales }
            ?.toDocumentLink(DocumentType.Dg)
        return listOf(ipid, dg)
    }

    /**
     * Keeps the null slots, which OfferBuilder removes per option; a later option with a repeated
     * id replaces the earlier one.
     */
    fun carDocumentsByOption(estimation: CarEstimationDto): Map<String, List<DocumentDomain?>> =
        estimation.options?.associate { option ->
            option.id to carDocuments(option.documents)
        }.orEmpty()

    /**
     * A null documents list gives an empty list for that option, and null options give an empty
     * map.
     */
    fun houseDocumentsByOption(estimation: HouseEstimationDto): Map<String, List<DocumentDomain>> =
        estimation.options?.associate { option ->
            option.id to option.documents?.mapNotNull { document ->
                val type = when (document.refinedType) {
                    // Both appendix kinds share DocumentType.Appendix; any other refined type maps
                    // to null, and mapNotNull then drops that document.
                    ERefinedDocumentType.JuridicProtection -> DocumentType.LegalProtection
                    ERefinedDocumentType.MelvaVel -> DocumentType.MelvaVel
                    ERefinedDocumentType.GeneralConditions -> DocumentType.Dg
                    ERefinedDocumentType.GeneralConditionsAppendix -> DocumentType.Appendix
                    ERefinedDocumentType.GeneralProvisions -> DocumentType.GeneralProvisions
                    ERefinedDocumentType.GeneralProvisionsAppendix -> DocumentType.Appendix
                    ERefinedDocumentType.IpidFile -> DocumentType.Ipid
                    else -> null
                }
                type?.let { DocumentDomain(document.label, document.url, it) }
            }.orEmpty()
        }.orEmpty()
}
