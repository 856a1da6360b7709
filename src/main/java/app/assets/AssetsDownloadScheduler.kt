/*
 * Queues one background run of AssetsDownloadWorker through WorkManager, allowed only while a
 * network is connected, and logs each state the enqueue operation reports.
 */
package app.assets

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkManager
import fr.melrovik.app.commons.documents.useCases.onlineAssets.AssetsDownloadWorker
import app.logging.Logger

class AssetsDownloadScheduler(private val workManager: WorkManager) {

    private fun logState(state: Operation.State) {
        Logger.logInfo(
            "AssetsDownload",
            "WorkManager State : $state"
        )
    }

    fun enqueueAssetsDownload() {
        val request = OneTimeWorkRequestBuilder<AssetsDownloadWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()

        // APPEND_OR_REPLACE under the fixed name "AssetsDownload" chains this request after any
        // unfinished work of that name, and replaces the chain if that work already failed or was
        // cancelled.
        val workState = workManager.beginUniqueWork(
            "AssetsDownload",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            request
        ).enqueue().state

        // observeForever has no lifecycle owner and must be called on the main thread; it logs the
        // pending state and then success or failure.
        workState.observeForever { logState(it) }
    }
}
