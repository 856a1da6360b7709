/*
 * Assembles the locked car certificate screen by hand, turning the passed-in data sources into use
 * cases, repositories and two view models that are handed to the fragment. One ContractUseCase
 * instance and one contract DAO feed both the proofs repository and the locked-certificate
 * repository, so both sides read the same contract. The proofs side is narrowed by a filter to the
 * given contract and the two driver license attachment types. The locked-certificate side tracks
 * whether that contract is locked and ready to check. Nothing is cached, so each call builds a
 * fresh graph.
 */
package app.contract.flow5

import android.content.Context
import api.ReusableAttachmentsApi
import contract.attachment.AttachmentType
import app.contract.dao.ContractListDao as ContractWithDeclarationAndProofsDao
import app.contract.dao.ProofRepository
import app.contract.usecase.ContractUseCase
import app.contract.usecase.ContractsUseCase
import app.factory2.ServicesAvailabilityUseCase
import app.proof.ContractRemoteDataSource
import app.proofs.repository.ProofsRepository
import app.upload.FileUploadRepository
import app.upload8.UploadRequestHandler as AttachmentUploadUseCase
import app.wallet.proofs.AttachmentsFilter
import app.wallet.proofs.ContractFilter
import app.wallet.proofs.ProofsFilter
import app.wallet.proofs.ProofsView as ProofsNavigation
import app.wallet.proofs.ProofsViewModel
import analytics.EventHandler
import documents.reuse.LanriFenUseCase
import documents.reuse.iban.ZalmeRoUseCase
import featureflags.ReusableAttachmentConfig
import local2.ContractLocalDataSource
import local2.StatisticsLocalDataSource
import pelnovik.mapper.ContractProofMapper
import pelnovik.repository.LockedCarCertificateRepository

object LockedCarCertificateFactory {

    fun create(
        proofsNavigation: ProofsNavigation,
        lockedCarCertificateNavigation: LockedCarCertificateNavigation,
        context: Context,
        contractsUseCase: ContractsUseCase,
        contractLocalDataSource: ContractLocalDataSource,
        contractRemoteDataSource: ContractRemoteDataSource,
        contractId: String,
        contractWithDeclarationAndProofsDao: ContractWithDeclarationAndProofsDao,
        attachmentUploadRepository: FileUploadRepository,
        contractProofDao: ProofRepository,
        statisticsLocalDataSource: StatisticsLocalDataSource,
        servicesAvailabilityUseCase: ServicesAvailabilityUseCase,
        reusableAttachmentsApi: ReusableAttachmentsApi,
        zalmeRoUseCase: ZalmeRoUseCase,
        tracker: EventHandler,
    ): LockedCarCertificateFragment {
        // Built first because both ProofsRepository and LockedCarCertificateRepository below take
        // this same instance.
        val contractUseCase = ContractUseCase(
            contractLocalDataSource = contractLocalDataSource,
            contractRemoteDataSource = contractRemoteDataSource,
            servicesAvailabilityUseCase = servicesAvailabilityUseCase,
        )
        val attachmentUploadUseCase = AttachmentUploadUseCase(attachmentUploadRepository)
        // Limits ProofsRepository to proofs of contractId and to the front and back driver license
        // attachment types listed here.
        val proofsFilter = ProofsFilter(
            contract = ContractFilter.OneContract(contractId),
            attachments = AttachmentsFilter.Inclusion(
                listOf(
                    AttachmentType.CarDriverLicenseFront,
                    AttachmentType.CarDriverLicenseBack,
                ),
            ),
        )
        val proofsRepository = ProofsRepository(
            contractWithDeclarationAndProofsDao = contractWithDeclarationAndProofsDao,
            attachmentUploadUseCase = attachmentUploadUseCase,
            contractProofDao = contractProofDao,
            statisticsLocalDataSource = statisticsLocalDataSource,
            contractsUseCase = contractsUseCase,
            contractUseCase = contractUseCase,
            filter = proofsFilter,
        )
        // The use case is built only when this flag is on. Otherwise the view model gets null.
        val lanriFenUseCase = if (ReusableAttachmentConfig.isMemoAttachmentEnabled) {
            LanriFenUseCase(
                reusableAttachmentsApi,
                zalmeRoUseCase,
                contractId,
            )
        } else {
            null
        }

        // forBlockedCertificate is always true for view models built here. lanriFenUseCase is null
        // whenever ReusableAttachmentConfig.isMemoAttachmentEnabled is off.
        val proofsViewModel = ProofsViewModel(
            proofsNavigation = proofsNavigation,
            repository = proofsRepository,
            lanriFenUseCase = lanriFenUseCase,
            context = context,
            forBlockedCertificate = true,
        )

        // The contract DAO is wrapped in ContractProofMapper as the repository's local source.
        // This contractId is the same parameter used in proofsFilter, so both view models follow
        // one contract.
        val viewModel = LockedCarCertificateViewModel(
            navigation = lockedCarCertificateNavigation,
            repository = LockedCarCertificateRepository(
                contractUseCase = contractUseCase,
                local = ContractProofMapper(contractWithDeclarationAndProofsDao),
            ),
            contractId = contractId,
        )

        // The fragment gets both view models and the tracker. It is the only object returned; the
        // rest of the graph is reachable only through it.
        val fragment = LockedCarCertificateFragment.create(viewModel, proofsViewModel, tracker)

        return fragment
    }
}
