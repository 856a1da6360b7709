/*
 * Builds document sections by running four ContractMapper implementations over the same contracts
 * and concatenating their results. All four share the single DocumentResolver passed in.
 */
package contracts.mapping

import app.contract.documents.ContractDocumentMapper
import app.contract.mapping.ContractPairSelector
import app.contract18.ContractWithEverything
import app.contracts.ContractMapper as PaymentContractMapper
import app.document.DocumentResolver
import app.documents2.DocumentSection
import app.mapping.ContractListMapper

class CombinedContractMapper(mapper: DocumentResolver) : ContractMapper {
    private val deliveryMapper: ContractMapper =
        ContractListMapper(mapper)

    private val paymentMapper: ContractMapper =
        PaymentContractMapper(mapper)

    private val signatureMapper: ContractMapper =
        ContractPairSelector(mapper)

    private val durationMapper: ContractMapper =
        ContractDocumentMapper(mapper)

    /**
     * Each mapper receives the full list. The output order is delivery, payment, signature, then
     * duration sections, so reordering the addAll calls reorders the document.
     */
    override fun map(contracts: List<ContractWithEverything>): List<DocumentSection> {
        val sections = mutableListOf<DocumentSection>()
        sections.addAll(deliveryMapper.map(contracts))
        sections.addAll(paymentMapper.map(contracts))
        sections.addAll(signatureMapper.map(contracts))
        sections.addAll(durationMapper.map(contracts))
        return sections
    }
}
