/*
 * Dagger module that wires the attachment-upload and file-sync chain. The claim and contract
 * upload repositories are provided separately, and both end up in the AttachmentUploadService that
 * provideFileUploadRepository builds for FileSyncUseCaseImpl. Two different FileUploadRepository
 * types appear: app.upload's, aliased as AttachmentUploadContractRepository, and app.fileupload's,
 * written fully qualified. No provider is scoped, so every injection builds new objects.
 */
package app.di2

import android.content.Context
import androidx.work.WorkManager
import app.upload.FileUploadRepository as AttachmentUploadContractRepository
import app.upload.FileUploadRepositoryImpl as AttachmentUploadContractRepositoryImpl
import app.attachments.remote.AttachmentUploadContractRemoteDataSource
import attachments.ClaimAttachmentUploader as AttachmentUploadClaimRepository
import attachments.AttachmentUploadClaimRepository as AttachmentUploadClaimRepositoryImpl
import app.claim.remote.ClaimRemoteDataSource
import app.database.AppDatabase
import app.documents.data.DocumentsRepositoryImpl
import app.fileupload.AttachmentUploadService
import app.fileupload.FileUploadRepositoryImpl
import app.network.client.AlohomoraClientHolder
import app.repository.UserRepository
import app.upload4.UploadScheduler
import app.upload4.WorkManagerUploadScheduler
import priteno.AttachmentUploadClaimRemoteDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import environment2.EnvironmentConfig
import storage.LocalDocumentStore
import upload.FileSyncUseCase
import upload.FileSyncUseCaseImpl

@Module
class FeatureModule {

    /**
     * The return-type alias stands for attachments.ClaimAttachmentUploader, and the Impl alias
     * stands for attachments.AttachmentUploadClaimRepository. The remote source uploads through
     * the file proxy API using the environment's file base URL.
     */
    @Provides
    fun provideAttachmentClaimRepository(
        melrovikApi: AlohomoraClientHolder,
        profileRepository: UserRepository,
        environmentConfig: EnvironmentConfig,
    ): AttachmentUploadClaimRepository {
        return AttachmentUploadClaimRepositoryImpl(
            AttachmentUploadClaimRemoteDataSource(melrovikApi.transport.fileProxyApi(), profileRepository, environmentConfig.fileBaseUrl())
        )
    }

    @Provides
    fun provideAttachmentContractRepository(
        @ApplicationContext context: Context,
        serviceEndpoint: ServiceEndpoint,
        profileRepository: UserRepository,
        melrovikApi: AlohomoraClientHolder,
    ): AttachmentUploadContractRepository {
        // documentLocal is passed by name but is followed by a positional argument, which Kotlin
        // accepts only while it stays in the first parameter position. Its documents are stored in
        // the Wallet directory of LocalDocumentStore.
        return AttachmentUploadContractRepositoryImpl(
            documentLocal = DocumentsRepositoryImpl(
                LocalDocumentStore(
                    context,
                    LocalDocumentStore.Directory.Wallet
                )
            ),
            AttachmentUploadContractRemoteDataSource(serviceEndpoint, profileRepository, melrovikApi.transport.proofFilesApi())
        )
    }

    @Provides
    fun provideFileUploadLocalRepository(
        appDatabase: AppDatabase,
        profileRepository: UserRepository,
    ): app.fileupload.FileUploadRepository = FileUploadRepositoryImpl(appDatabase.getClientDao(), appDatabase.getContractDao(), profileRepository)

    /**
     * WorkManager.getInstance returns the process-wide WorkManager, so every scheduler built here
     * enqueues into the same queue.
     */
    @Provides
    fun provideWorkManagerRepository(@ApplicationContext context: Context): UploadScheduler =
        WorkManagerUploadScheduler(WorkManager.getInstance(context))

    @Provides
    fun provideFileUploadRepository(
        attachmentUploadContractRepository: AttachmentUploadContractRepository,
        attachmentUploadClaimRepository: AttachmentUploadClaimRepository,
        fileUploadLocalRepository: app.fileupload.FileUploadRepository,
        appDatabase: AppDatabase,
        melrovikApi: AlohomoraClientHolder,
    ): FileSyncUseCase {
        // This ClaimRemoteDataSource is separate from the one inside ClaimListRepository. It
        // shares the fileUploadLocalRepository instance that FileSyncUseCaseImpl receives below.
        val claimRemote = ClaimRemoteDataSource(fileUploadLocalRepository, melrovikApi.transport.disasterCasesApi())
        val attachmentUploadService =
            AttachmentUploadService(attachmentUploadContractRepository, attachmentUploadClaimRepository, claimRemote, appDatabase)
        return FileSyncUseCaseImpl(fileUploadLocalRepository, attachmentUploadService)
    }


}
