/*
 * Runs a pending file upload sync as WorkManager background work. The use case is injected when
 * the worker is built, before doWork runs. doWork switches to the provider's coroutine context and
 * calls the sync. It maps the outcome to a WorkManager result.
 */
package fr.melrovik.app.views.bradaRo.tabs.service.common.upload.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import fr.melrovik.app.App
import upload.FileSyncUseCase
import coroutines.CoroutineContextProvider
import app.logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.withContext

class FileUploadWorker(
        appContext: Context,
        workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {
    /**
     * Set by the injection in init; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var fileSyncUseCase: FileSyncUseCase

    private val contextProvider = CoroutineContextProvider()

    init {
        App.dataComponent.injectFileUploadWorker(this)
    }

    override suspend fun doWork(): Result {
        Logger.logDebug("FileUpload", "WorkManager :: doWork")
        return withContext(contextProvider.context) {
            try {
                fileSyncUseCase.syncFileUploads()
                Result.success()
            } catch (e: Exception) {
                // Any exception ends the work as failed rather than retry, so WorkManager does not
                // run this request again.
                Result.failure()
            }
        }
    }
}
