/*
 * Builds a contract screen by wiring its dependency chain by hand. The local and remote data
 * sources and service availability feed a ContractUseCase. That use case, with a
 * ContractProofMapper over the DAO, forms the LockedCarCertificateRepository, which backs the view
 * model. The navigator, technical-error callback, contract id and fakeLoader flag go straight to
 * the view model, and the fragment is created around it.
 */
package app.contract23

import app.contract.dao.ContractListDao as ContractWithDeclarationAndProofsDao
import pelnovik.mapper.ContractProofMapper
import app.contract.usecase.ContractUseCase
import app.factory2.ServicesAvailabilityUseCase
import app.proof.ContractRemoteDataSource
import pelnovik.repository.LockedCarCertificateRepository
import local2.ContractLocalDataSource

internal object ContractScreenFactory {

    fun createContractScreen(
        navigation: ContractNavigator,
        contractId: String,
        contractWithDeclarationAndProofsDao: ContractWithDeclarationAndProofsDao,
        contractLocalDataSource: ContractLocalDataSource,
        contractRemoteDataSource: ContractRemoteDataSource,
        servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
        onTechnicalError: () -> Unit,
        fakeLoader: Boolean,
    ): ContractScreenFragment = ContractScreenFragment.create(
        LockedCarCertificateLoaderViewModel(
            LockedCarCertificateRepository(
                ContractUseCase(
                    contractLocalDataSource,
                    contractRemoteDataSource,
                    servicesAvailabilityUseCase = servicesAvailabilityUseCase
                ),
                ContractProofMapper(contractWithDeclarationAndProofsDao)
            ),
            navigation,
            onTechnicalError = onTechnicalError,
            contractId = contractId,
            fakeLoader = fakeLoader
        )
    )
}
