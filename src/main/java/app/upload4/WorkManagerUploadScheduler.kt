/*
 * Schedules a FileUploadWorker as unique WorkManager work that runs once the device has a network
 * connection, and logs each state of the enqueue operation.
 */
package app.upload4

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.Operation
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.logging.Logger
import fr.melrovik.app.views.bradaRo.tabs.service.common.upload.workmanager.FileUploadWorker

class WorkManagerUploadScheduler(private val workManager: WorkManager) : UploadScheduler {
    override fun scheduleUpload() {
        Logger.logInfo(
            "FileUpload",
            "Schedule File Upload Worker"
        )

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val request = OneTimeWorkRequestBuilder<FileUploadWorker>()
            .setConstraints(constraints)
            .build()
        val result = workManager
            .beginUniqueWork(
                "fileUploadSync",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                request
            )
            .enqueue()

        // observeForever must run on the main thread, so scheduleUpload must be called from there.
        result.state.observeForever {
            logState(it)
        }
    }

    private fun logState(state: Operation.State) {
        Logger.logInfo(
            "FileUpload",
            "Workmanager State $state"
        )
    }
}
