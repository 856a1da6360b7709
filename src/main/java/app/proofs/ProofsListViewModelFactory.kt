/*
 * Builds the proofs list screen by wiring its dependencies by hand. A private helper assembles an
 * upload handler from wallet document storage and a remote attachment source. One ProofsRepository
 * is then shared by the detail view model and a ProofsManager. Both view models go into a new
 * ProofsListFragment, which is returned. Each call builds fresh objects around the arguments it
 * receives.
 */
package app.proofs

import android.content.Context
import app.attachments.remote.AttachmentUploadContractRemoteDataSource
import app.contract.dao.ContractListDao
import app.contract.dao.ProofRepository
import app.contract.usecase.ContractUseCase
import app.contract.usecase.ContractsUseCase
import app.di2.ServiceEndpoint
import app.factory2.ServicesAvailabilityUseCase
import app.proof.ContractRemoteDataSource
import app.repository.ContractsComplianceStatusRepository
import app.repository.UserRepository
import app.proofs.repository.ProofsRepository
import app.tracking3.ContractDetailsTracker
import app.upload.FileUploadRepositoryImpl
import app.upload8.UploadRequestHandler
import app.wallet.proofs.ContractFilter
import app.wallet.proofs.ProofsFilter
import app.wallet.proofs.ProofsTracker
import app.wallet.proofs.ProofsView
import app.wallet.proofs.ProofsViewModel
import analytics.EventHandler
import api.ProofFilesApi
import api.ReusableAttachmentsApi
import app.documents.data.DocumentsRepositoryImpl
import contract.compliance2.SharedPreferenceComplianceStore
import documents.reuse.LanriFenUseCase
import documents.reuse.iban.ZalmeRoUseCase
import local2.ContractLocalDataSource
import local2.StatisticsLocalDataSource2
import preferences.AppPreferences
import proofs.data.ProofsManager
import storage.LocalDocumentStore

object ProofsListViewModelFactory {

    /**
     * The chain is: a wallet-directory document store feeds a documents repository, and that
     * repository plus the remote attachment source form a file upload repository, which the
     * returned handler wraps.
     */
    private fun createServiceApi(
        profileRepository: UserRepository,
        serviceEndpoint: ServiceEndpoint,
        proofFilesApi: ProofFilesApi,
        context: Context,
    ): UploadRequestHandler {

        val documentDirectory = LocalDocumentStore(context, LocalDocumentStore.Directory.Wallet)

        val documentRepository = DocumentsRepositoryImpl(documentDirectory)

        val attachmentUploadRemoteDataSource = AttachmentUploadContractRemoteDataSource(
            serviceEndpoint = serviceEndpoint,
            profileRepository = profileRepository,
            proofFilesApi = proofFilesApi,
        )

        val fileUploadRepository = FileUploadRepositoryImpl(
            documentLocal = documentRepository,
            uploadContractRemote = attachmentUploadRemoteDataSource
        )

        return UploadRequestHandler(fileUploadRepository)
    }

    /**
     * Despite its name, this returns the fragment rather than a view model, with every dependency
     * except the trackers, stores and use cases built here supplied by the caller.
     */
    fun createViewModel(
        filter: ProofsFilter,
        proofsNavigation: ProofsView,
        proofsListNavigation: ProofsNavigationListener,
        tracker: EventHandler,
        contractWithDeclarationAndProofsDao: ContractListDao,
        contractsUseCase: ContractsUseCase,
        contractProofDao: ProofRepository,
        contractLocalDataSource: ContractLocalDataSource,
        contractRemoteDataSource: ContractRemoteDataSource,
        statisticsLocalDataSource: StatisticsLocalDataSource2,
        context: Context,
        profileRepository: UserRepository,
        serviceEndpoint: ServiceEndpoint,
        proofFilesApi: ProofFilesApi,
        reusableAttachmentsApi: ReusableAttachmentsApi,
        servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
        contractsComplianceStatusRepository: ContractsComplianceStatusRepository,
        sharedPreference: AppPreferences,
        zalmeRoUseCase: ZalmeRoUseCase,
    ): ProofsListFragment {

        val baseProofsTracker = ProofsTracker(tracker)
        // The plain ProofsTracker goes to the list view model and the fragment, while the wrapped
        // ContractDetailsTracker goes only to ProofsViewModel.
        val proofsTracker = ContractDetailsTracker(baseProofsTracker)
        val proofUploadHandler =
            createServiceApi(profileRepository, serviceEndpoint, proofFilesApi, context)
        val contractUseCase = ContractUseCase(
            contractLocalDataSource = contractLocalDataSource,
            contractRemoteDataSource = contractRemoteDataSource,
            servicesAvailabilityUseCase = servicesAvailabilityUseCase,
        )
        // This single repository instance is passed to both ProofsViewModel and ProofsManager, so
        // both work against the same object.
        val repository = ProofsRepository(
            contractWithDeclarationAndProofsDao = contractWithDeclarationAndProofsDao,
            attachmentUploadUseCase = proofUploadHandler,
            contractProofDao = contractProofDao,
            statisticsLocalDataSource = statisticsLocalDataSource,
            contractsUseCase = contractsUseCase,
            contractUseCase = contractUseCase,
            filter = filter,
        )
        val contractFilter = filter.contract
        // The reuse use case needs a contract id, so it exists only for a OneContract filter; with
        // any other filter ProofsViewModel receives null.
        val lanriFenUseCase =
            if (contractFilter is ContractFilter.OneContract) LanriFenUseCase(
                reusableAttachmentsApi = reusableAttachmentsApi,
                zalmeRoUseCase = zalmeRoUseCase,
                contractId = contractFilter.contractId,
            ) else null
        // forBlockedCertificate is always false on this path.
        val viewModel =
            ProofsViewModel(
                proofsNavigation = proofsNavigation,
                repository = repository,
                lanriFenUseCase = lanriFenUseCase,
                context = context,
                walletTracker = proofsTracker,
                forBlockedCertificate = false,
            )
        // The compliance store is built over the AppPreferences instance passed in by the caller.
        val manager = ProofsManager(
            proofsRepository = repository,
            localDataSource = SharedPreferenceComplianceStore(sharedPreference = sharedPreference),
        )
        // The list view model uses the plain tracker and the caller's navigation listener, and
        // receives the filter directly rather than through the repository.
        val listViewModel = ProofsListViewModel(
            proofsFilter = filter,
            proofsManager = manager,
            complianceRepository = contractsComplianceStatusRepository,
            tracker = baseProofsTracker,
            navigation = proofsListNavigation,
        )
        // The arguments are, in order, the base tracker, the detail view model and the list view
        // model.
        return ProofsListFragment.newInstance(
            baseProofsTracker,
            viewModel,
            listViewModel,
        )
    }
}
