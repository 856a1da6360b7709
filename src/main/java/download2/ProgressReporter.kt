package download2

import storage.ObveLiaStorage
import app.helpers.ProgressCallback
import upload2.FileUploadState

class ProgressReporter(private var source: ObveLiaStorage<FileUploadState>? = null) : ProgressCallback {
    override fun onFinished() {
        source?.complete()
    }

    override fun onPercentChanged(percentage: Int) {
        // Capped at 99 so only onFinished() can mark completion; a negative percentage becomes 0.
        val progress = percentage.coerceIn(0, 99)
        source?.emit(FileUploadState.InProgress(percentage = progress))
    }

    fun setSource(source: ObveLiaStorage<FileUploadState>?) {
        this.source = source
    }

}
