/*
 * Builds the contract detail screen by hand. It creates a contract repository, a remote detail
 * source and a use case, wraps the use case in a certificate repository, and combines all three
 * into a detail repository. That repository and a resource-backed mapper go into a view model
 * bound to one contract id. The fragment is then created from that view model and the tracker.
 * Each call builds new instances of everything it creates, so only the passed-in dependencies are
 * shared between screens.
 */
package app.contract.feature

import android.content.Context
import app.contract.dao.ContractListDao as ContractWithDeclarationAndProofsDao
import app.contract.model.ContractDetailMapper
import app.contract.pending.ContractDetailRemoteDataSource
import app.contract.ui2.ContractDetailFragment
import contractdetail.ContractDetailViewModel
import UZ.ContractDetailRepositoryImpl
import app.contract.usecase.ContractUseCase
import app.contract15.ContractDetailCallbacks
import app.contract16.ContractRepository
import app.database.AppDatabase
import app.factory2.ServicesAvailabilityUseCase
import app.network.client.AlohomoraClientHolder
import app.proof.ContractRemoteDataSource
import app.repository.ServicesAvailabilityRepository
import app.repository.UserRepository
import analytics.EventHandler
import local2.ContractLocalDataSource
import pelnovik.repository.LockedCarCertificateRepository
import pelnovik.mapper.ContractProofMapper

object EvvoMexFactory {
    fun create(
        contractId: String,
        context: Context,
        appDatabase: AppDatabase,
        melrovikApi: AlohomoraClientHolder,
        profileRepository: UserRepository,
        servicesAvailabilityRepository: ServicesAvailabilityRepository,
        servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
        contractLocalDataSource: ContractLocalDataSource,
        contractRemoteDataSource: ContractRemoteDataSource,
        contractWithDeclarationAndProofsDao: ContractWithDeclarationAndProofsDao,
        navigation: ContractDetailCallbacks,
        tracker: EventHandler
    ): ContractDetailFragment {
        val contractRepository =
            ContractRepository(contractLocalDataSource, appDatabase)
        // The remote detail source uses the motoApi read from the client holder's transport at the
        // time of this call.
        val cra = melrovikApi.transport.motoApi
        val remoteDataSource =
            ContractDetailRemoteDataSource(cra)

        // The two optional use cases keep their default values
        val useCase = ContractUseCase(
            contractLocalDataSource = contractLocalDataSource,
            contractRemoteDataSource = contractRemoteDataSource,
            servicesAvailabilityUseCase = servicesAvailabilityUseCase,
        )
        // The certificate repository gets the use case and a proof mapper built over the contract,
        // declaration and proofs DAO.
        val repository =
            LockedCarCertificateRepository(useCase, ContractProofMapper(contractWithDeclarationAndProofsDao))
        // The detail repository combines local contract data, the remote detail source and the
        // certificate repository.
        val contractDetailRepository =
            ContractDetailRepositoryImpl(contractRepository, remoteDataSource, repository)
        // Only the context's resources reach the mapper, not the context itself.
        val mapper = ContractDetailMapper(resources = context.resources)
        val viewModel = ContractDetailViewModel(
            contractId = contractId,
            profileRepository = profileRepository,
            contractDetailRepository = contractDetailRepository,
            servicesAvailabilityRepository = servicesAvailabilityRepository,
            contractDetailViewDataMapper = mapper,
            navigation = navigation
        )
        return ContractDetailFragment.create(
            viewModel,
            tracker
        )
    }
}
