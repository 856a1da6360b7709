package warrantiesdetails.params

import app.contract.documents2.ContractDocumentsUseCase
import app.repository.ServicesAvailabilityRepository
import assistance.navigation.AssistanceNavigation
import warranties.WarrantiesDetailsRepository

/** What the warranties detail screen of one contract is built from. */
data class WarrantiesDetailsParams(
    val contractId: String,
    val repository: WarrantiesDetailsRepository,
    val servicesAvailabilityRepository: ServicesAvailabilityRepository,
    val contractDocumentsUseCase: ContractDocumentsUseCase,
    val navigation: AssistanceNavigation,
)
