/*
 * Turns contracts into insurance certificate sections, one per contract that has a car, housing or
 * moto declaration and at least one valid document the resolver can match. Each section holds the
 * matched documents, the product type and a title built from the declaration, and the sections are
 * then ordered by product.
 */
package app.mapping

import app.contract18.ContractWithEverything
import app.document.DocumentResolver
import app.documents2.DocumentSection
import app.documents2.ProductType
import contracts.mapping.ContractMapper

class ContractListMapper(private val mapper: DocumentResolver) : ContractMapper {

    private fun toContractElement(contract: ContractWithEverything): DocumentSection? {
        val car = contract.carDeclarationWithDrivers
        val housing = contract.housingDeclarationWithBeneficiaries
        val moto = contract.motoDeclaration

        val product: ProductType
        val title: String

        // If several declarations are set, car wins over housing and housing over moto, and a
        // contract with none is dropped.
        when {
            car != null -> {
                val carSpecs = car.carDeclaration.vehicle?.technicalSpecification
                product = ProductType.Car
                // Null parts are skipped before joining, so make "X" with no model gives "X", and
                // neither gives an empty title.
                title = listOfNotNull(carSpecs?.make, carSpecs?.model).joinToString(" ")
            }
            housing != null -> {
                product = ProductType.Housing
                title = housing.housingDeclaration.location.town ?: ""
            }
            moto != null -> {
                val carSpecs = moto.vehicle.technicalSpecification
                product = ProductType.Moto
                title = listOfNotNull(carSpecs.brand, carSpecs.model).joinToString(" ")
            }
            else -> return null
        }
        val values = contract.validDocuments.mapNotNull {
            mapper.findByAttestation(it)
        }.let {
            // This return leaves toContractElement, so a contract whose valid documents all fail
            // to resolve gets no section.
            if (it.isEmpty()) return null
            ArrayList(it)
        }

        return DocumentSection.InsuranceCertificatesSection(values, product, title)
    }

    private fun productOf(element: DocumentSection): ProductType? {
        return element.product
    }

    // Sections are ordered by product type.
    override fun map(contracts: List<ContractWithEverything>): List<DocumentSection> {
        // compareBy puts null products first, and the stable sort keeps sections of one product in
        // their input order.
        return contracts
            .mapNotNull { toContractElement(it) }
            .sortedWith(compareBy<DocumentSection> { productOf(it) })
    }
}
