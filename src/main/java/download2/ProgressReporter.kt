/*
 * Forwards progress callbacks to an Rx emitter as upload states. The emitter can be set or swapped
 * after construction, and while none is set, callbacks are dropped.
 */
package download2

import io.reactivex.rxjava3.core.ObservableEmitter
import app.helpers.ProgressCallback
import upload2.FileUploadState

class ProgressReporter(private var source: ObservableEmitter<FileUploadState>? = null) : ProgressCallback {
    override fun onFinished() {
        source?.onComplete()
    }

    override fun onPercentChanged(percentage: Int) {
        // Clamps the value so an in-progress state never reaches 100: 120 becomes 99 and -5
        // becomes 0. Only onFinished signals completion.
        val progress = percentage.coerceIn(0, 99)
        source?.onNext(FileUploadState.InProgress(progress = progress))
    }

    fun setSource(source: ObservableEmitter<FileUploadState>?) {
        this.source = source
    }

}
