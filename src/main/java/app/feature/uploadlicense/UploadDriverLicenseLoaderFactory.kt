/*
 * Builds the loader fragment by wiring its dependencies by hand: the data sources and availability
 * use case feed a ContractUseCase, and the DAO feeds a ContractRepository. Both go into an
 * UploadDriverLicenseRepository, which backs the view model that is handed to the fragment
 * together with the tracker.
 */
package app.feature.uploadlicense

import analytics.EventHandler
import app.contract.dao.ContractListDao
import app.contract.usecase.ContractUseCase
import app.contract23.CertificateNavigator
import app.factory2.ServicesAvailabilityUseCase
import app.proof.ContractRemoteDataSource
import contract.ContractRepository
import driverlicense.UploadDriverLicenseRepository
import local2.ContractLocalDataSource

object UploadDriverLicenseLoaderFactory {
    /**
     * Each call creates fresh use case, repository and view model instances, so nothing is shared
     * between fragments built here. The contract list DAO is used only as the ContractRepository's
     * contractDao, which is the local store of the upload repository.
     */
    fun create(
        navigation: CertificateNavigator,
        contractId: String,
        contractWithDeclarationAndProofsDao: ContractListDao,
        contractLocalDataSource: ContractLocalDataSource,
        contractRemoteDataSource: ContractRemoteDataSource,
        servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
        onTechnicalError: () -> Unit,
        fakeLoader: Boolean,
        tracker: EventHandler
    ): UploadDriverLicenseLoaderFragment =
        UploadDriverLicenseLoaderFragment.create(
            viewModel = SUploadDriverLicenseLoaderViewModel(
                repository = UploadDriverLicenseRepository(
                    contractUseCase = ContractUseCase(
                        contractLocalDataSource = contractLocalDataSource,
                        contractRemoteDataSource = contractRemoteDataSource,
                        servicesAvailabilityUseCase = servicesAvailabilityUseCase
                    ),
                    local = ContractRepository(
                        contractDao = contractWithDeclarationAndProofsDao
                    )
                ),
                navigation = navigation,
                contractId = contractId,
                onTechnicalError = onTechnicalError,
                fakeLoader = fakeLoader
            ),
            tracker = tracker
        )
}
