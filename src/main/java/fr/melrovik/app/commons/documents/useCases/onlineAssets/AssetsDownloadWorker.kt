/*
 * Runs the asset download as a WorkManager job. Its dependencies are injected from the app
 * component when the worker is built. doWork calls downloadAssetsSequentially on the IO dispatcher
 * and maps the returned Result to Result.success() or Result.failure(), so WorkManager does not
 * retry a failed run.
 */
package fr.melrovik.app.commons.documents.useCases.onlineAssets

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import app.assets.AssetsDownloadUseCase
import fr.melrovik.app.App

import javax.inject.Inject

import kotlinx.coroutines.withContext

import coroutines.CoroutineContextProvider

class AssetsDownloadWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(
    appContext,
    params,
) {

    /*--- Variables --------------------------------------------------------------------------------------------------*/

    @Inject
    lateinit var useCase: AssetsDownloadUseCase

    private val dispatchers = CoroutineContextProvider()

    /*--- Init -------------------------------------------------------------------------------------------------------*/

    init {
        // Injection happens in init, so useCase is set before WorkManager can call doWork.
        App.component().inject(this)
    }

    /*--- Functions --------------------------------------------------------------------------------------------------*/

    override suspend fun doWork(): Result {
        return withContext(dispatchers.io()) {
            useCase
                .downloadAssetsSequentially()
                .fold(
                    onSuccess = {
                        Result.success()
                    },
                    onFailure = {
                        Result.failure()
                    },
                )
        }
    }
}
