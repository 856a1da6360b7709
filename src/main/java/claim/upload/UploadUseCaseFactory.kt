/*
 * Builds a claim documents screen by hand. The data sources and repositories are made from the
 * database and the user repository, wrapped in a view model, and returned inside the fragment that
 * shows it. One FileUploadRepositoryImpl instance is shared by the document repository and the
 * upload queue, so both go through the same repository object.
 */
package claim.upload

import analytics.EventHandler
import app.cards.ClaimDocumentsFragment
import app.claimdata.ClaimLocalDataSource
import app.nortavik.ClaimDocumentsViewModel
import claims.documents.ClaimDocumentUploadType
import claims.documents.ClaimDocumentsContext
import claim.documents2.DocumentRepositoryImpl
import app.claim.entity.ClaimEntity
import app.claims.viewdata.ContractInfo
import app.database.AppDatabase
import app.documentpicker.DocumentPicker
import app.fileupload.FileUploadRepositoryImpl
import app.repository.UserRepository
import upload.FileUploadQueueImpl
import app.upload4.UploadScheduler

object UploadUseCaseFactory {
    fun createUseCase(
        profileRepository: UserRepository,
        appDatabase: AppDatabase,
        tracker: EventHandler?,
        claimEntity: ClaimEntity,
        contractType: ContractInfo,
        navigation: DocumentPicker,
        uploadType: ClaimDocumentUploadType,
        fileUploadScheduler: UploadScheduler
    ): ClaimDocumentsFragment {
        val claimDocumentsContext = ClaimDocumentsContext(
            claimEntity, contractType, uploadType)
        val claimLocalDataSource = ClaimLocalDataSource(appDatabase)
        val fileUploadRepository = FileUploadRepositoryImpl(
            appDatabase.getClientDao(),
            appDatabase.getContractDao(),
            profileRepository)
        val documentRepository = DocumentRepositoryImpl(
            claimLocalDataSource, fileUploadRepository)
        // The queue pairs the shared upload repository with the scheduler that the caller passes
        // in.
        val fileUploadQueue = FileUploadQueueImpl(fileUploadRepository, fileUploadScheduler)
        val viewModel = ClaimDocumentsViewModel(
            claimDocumentsContext, navigation, documentRepository, fileUploadQueue)
        // tracker may be null and is passed to the fragment unchanged.
        return ClaimDocumentsFragment.create(viewModel, tracker)
    }
}
