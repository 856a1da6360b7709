/*
 * Builds the driver-license proof screen for one contract by wiring the given data sources into
 * use cases, repositories and two view models, then wrapping them in an UploadProofFragment. One
 * ContractUseCase instance is shared by the proofs repository and the driver-license repository.
 * The same contract DAO feeds both of those repositories. The proofs side gets a filter naming
 * only this contractId and the front and back license attachments. Nothing is cached, so each call
 * creates a fresh set of objects.
 */
package contract.proofs

import analytics.EventHandler
import android.content.Context
import app.contract.dao.ContractListDao
import app.contract.dao.ProofRepository
import app.contract.usecase.ContractUseCase
import app.contract.usecase.ContractsUseCase
import app.factory2.ServicesAvailabilityUseCase
import local2.ContractLocalDataSource
import local2.StatisticsLocalDataSource
import app.proof.ContractRemoteDataSource
import app.proofs.repository.ProofsRepository
import app.upload.FileUploadRepository
import app.upload8.UploadRequestHandler
import app.wallet.proofs.AttachmentsFilter
import app.wallet.proofs.ContractFilter
import app.wallet.proofs.ProofsFilter
import app.wallet.proofs.ProofsView
import app.wallet.proofs.ProofsViewModel
import contract.attachment.AttachmentType
import contract.ContractRepository
import driverlicense.UploadDriverLicenseRepository

object ProofsScreenFactory {

    fun createProofsScreen(
        proofsNavigation: ProofsView,
        navigation: ProofsNavigator,
        context: Context,
        contractsUseCase: ContractsUseCase,
        contractLocalDataSource: ContractLocalDataSource,
        contractRemoteDataSource: ContractRemoteDataSource,
        contractId: String,
        contractWithDeclarationAndProofsDao: ContractListDao,
        attachmentUploadRepository: FileUploadRepository,
        contractProofDao: ProofRepository,
        statisticsLocalDataSource: StatisticsLocalDataSource,
        servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
        tracker: EventHandler
    ): UploadProofFragment {

        // Built once here and handed to both ProofsRepository and UploadDriverLicenseRepository,
        // so both sides read contract data through the same instance.
        val contractUseCase = ContractUseCase(
            contractLocalDataSource = contractLocalDataSource,
            contractRemoteDataSource = contractRemoteDataSource,
            servicesAvailabilityUseCase = servicesAvailabilityUseCase
        )

        // Wraps the upload repository and becomes the proofs repository's attachmentUploadUseCase.
        val uploadUseCase = UploadRequestHandler(attachmentUploadRepository)
        // The filter names a single contract and, through Inclusion, only the two license sides,
        // CarDriverLicenseFront and CarDriverLicenseBack.
        val proofsFilter = ProofsFilter(
            contract = ContractFilter.OneContract(contractId),
            attachments = AttachmentsFilter.Inclusion(
                listOf(
                    AttachmentType.CarDriverLicenseFront,
                    AttachmentType.CarDriverLicenseBack
                )
            )
        )

        // Combines the contract DAO, the proof DAO, statistics, the upload handler, both use cases
        // and the filter above.
        val proofsRepository = ProofsRepository(
            contractWithDeclarationAndProofsDao = contractWithDeclarationAndProofsDao,
            attachmentUploadUseCase = uploadUseCase,
            contractProofDao = contractProofDao,
            statisticsLocalDataSource = statisticsLocalDataSource,
            contractsUseCase = contractsUseCase,
            contractUseCase = contractUseCase,
            filter = proofsFilter
        )
        // Receives the caller's ProofsView as its navigation, which is separate from the
        // ProofsNavigator given to the upload view model; forBlockedCertificate is fixed to true
        // here.
        val proofsViewModel: ProofsViewModel = ProofsViewModel(
            proofsNavigation = proofsNavigation,
            repository = proofsRepository,
            context = context,
            forBlockedCertificate = true
        )
        // The upload view model gets the ProofsNavigator and contractId, and its local source is a
        // ContractRepository over the same DAO the proofs repository uses.
        return UploadProofFragment.create(
            viewModel = UploadDriverLicenseViewModel(
                navigation = navigation,
                repository = UploadDriverLicenseRepository(
                    contractUseCase = contractUseCase,
                    local = ContractRepository(
                        contractDao = contractWithDeclarationAndProofsDao
                    )
                ),
                contractId = contractId
            ),
            proofsViewModel = proofsViewModel,
            tracker = tracker
        )
    }
}
