/*
 * Chooses which services to offer from the user's contract statistics and stored contract list.
 * getContractTypes sends an anonymous or missing user straight to the default list, otherwise it
 * turns each product's contract count into a flag and buildContractTypes adds services in a fixed
 * order.
 */
package contracttype

import app.repository.UserRepository
import app.service.state.Service
import app.service.state.Service.CarCareService
import app.service.state.Service.EReportService
import app.service.state.Service.EmergencyService
import app.service.state.Service.SponsorshipLegacyService
import app.service.state.Service.SponsorshipService
import app.service.state.Service.WeatherAlertService
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import local2.ContractLocalDataSource

/**
 * Filters existing contract to offer the corresponding service
 */
class ContractTypeResolver(
    private val profileRepository: UserRepository,
    private val contractsLocalDataSource: ContractLocalDataSource,
) {
    /**
     * Anonymous users get only EmergencyService, whatever their statistics hold.
     */
    private fun defaultContractTypes(): List<Service> {
        return listOf<Service>(EmergencyService)
    }

    private fun buildContractTypes(
        hasCarContracts: Boolean,
        hasHouseContracts: Boolean,
        hasMotorbikeContract: Boolean,
        hasMobileContract: Boolean,
        hasActiveContracts: Boolean,
    ): List<Service> {
        val haseVehicleContracts = hasCarContracts || hasHouseContracts || hasMotorbikeContract
        val anyContract = hasCarContracts || hasHouseContracts || hasMotorbikeContract ||
                hasMobileContract

        val contractTypes = mutableListOf<Service>()

        // Emergency is shown with no contracts at all or with any car, house or motorbike
        // contract, so a user with only a mobile contract does not get it.
        if (anyContract.not() || haseVehicleContracts) {
            contractTypes.add(EmergencyService)
        }

        // This flag comes from the stored contract list, not the statistics, so it can be true
        // while every count is zero.
        if (hasActiveContracts) {
            contractTypes.add(EReportService)
        }

        if (hasMotorbikeContract) {
            contractTypes.add(SponsorshipService)
        }

        if (hasCarContracts) {
            contractTypes.add(CarCareService)
        }

        // Example: car contracts only, with a non-empty contract list, give Emergency, EReport,
        // CarCare, WeatherAlert and SponsorshipLegacy in that order.
        if(anyContract){
            contractTypes.add(WeatherAlertService)
        }

        if (hasCarContracts || hasMotorbikeContract || hasHouseContracts) {
            contractTypes.add(SponsorshipLegacyService)
        }

        return contractTypes
    }

    fun getContractTypes(statistics: Statistics): List<Service> {
        val profile = profileRepository.getUser()
        // A null profile counts as anonymous.
        val isAnonymous = profile?.isAnonymous ?: true

        // Read before the anonymity check, so the list is fetched even when the result ignores it.
        val hasActiveContracts = contractsLocalDataSource.getContractList().isNotEmpty()

        return if (isAnonymous) {
            defaultContractTypes()
        } else {
            // A product counts as held when its contract count is above zero.
            val hasCarContracts = statistics.carProduct.numberOfContracts > 0
            val hasHouseContracts = statistics.housingProduct.numberOfContracts > 0
            val hasMotorBikeContract = statistics.motoProduct.numberOfContracts > 0
            val hasMobileContract = statistics.mobileProduct.numberOfContracts > 0

            buildContractTypes(
                hasCarContracts = hasCarContracts,
                hasHouseContracts = hasHouseContracts,
                hasMotorbikeContract = hasMotorBikeContract,
                hasMobileContract = hasMobileContract,
                hasActiveContracts = hasActiveContracts,
            )
        }
    }
}
