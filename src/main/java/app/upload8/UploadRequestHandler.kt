/*
 * Starts photo uploads through a FileUploadRepository and routes each emitted upload state to the
 * callback given for that upload. execute tags every request with a random UUID and stores the
 * callback under it in a map guarded by synchronized blocks. It then subscribes to the repository
 * stream on the IO scheduler, with results delivered on the Android main thread. A Finished or
 * Error state, or a stream failure, removes the callback, so the map holds entries only for
 * uploads still running.
 */
package app.upload8

import app.document.capture.UploadPhoto
import app.logging.Logger
import app.upload.FileUploadRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID
import upload2.FileUploadState

class UploadRequestHandler(
    private val repository: FileUploadRepository
) {
    private var callbacks: MutableMap<String, ((FileUploadState) -> Unit)?> = hashMapOf()
    private var subscription: CompositeDisposable? = null

    private fun registerCallback(requestIdentifier: String, callback: ((FileUploadState) -> Unit)?) {
       synchronized(callbacks) {
           // A null callback is never stored, so findCallback later returns null and states for
           // that upload are only logged.
           callback?.let { callbacks[requestIdentifier] = it }
       }
    }

    private fun findCallback(requestIdentifier: String): ((FileUploadState) -> Unit)? {
        return synchronized(callbacks) {
            callbacks[requestIdentifier]
        }
    }

    private fun removeCallback(requestIdentifier: String) {
        synchronized(callbacks) {
            callbacks.remove(requestIdentifier)
        }
    }

    private fun startUpload(
        requestIdentifier: String,
        request: UploadPhoto
    ) {
        Logger.logVerbose(TAG, "requestUpload: imageInfos = ${request.imageInfos}, contractInfos = ${request.contractInfos}")
        repository.requestUpload(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { fileUploadState ->
                    val callback = findCallback(requestIdentifier)
                    // The callback sees every state, including the final one, before the when
                    // block below removes it.
                    callback?.let { it(fileUploadState) }
                    when (fileUploadState) {
                        is FileUploadState.InProgress -> {
                            /* Intermediate state: only forwarded to the callback */
                        }
                        is FileUploadState.Finished -> {
                            Logger.logVerbose(TAG, "requestUpload: success")
                            removeCallback(requestIdentifier)
                        }
                        is FileUploadState.Error -> {
                            val error = fileUploadState.throwable
                            Logger.logWarning(TAG, "requestUpload: error = $error")
                            removeCallback(requestIdentifier)
                        }
                    }
                },
                { error ->
                    Logger.logError(TAG, "requestUpload: error = $error", error)
                    // A stream failure is wrapped in an Error state, so the callback hears about
                    // it the same way as an emitted Error.
                    findCallback(requestIdentifier)?.invoke(FileUploadState.Error(error))
                    removeCallback(requestIdentifier)
                }
            ).also { subscription?.add(it) }
    }

    fun execute(request: UploadPhoto, callback: ((FileUploadState) -> Unit)?) {
        Logger.logVerbose(TAG, "execute: request = $request")

        // A fresh UUID per call keeps map entries distinct even when the same request object is
        // executed twice.
        val requestIdentifier = UUID.randomUUID().toString()
        registerCallback(
            requestIdentifier = requestIdentifier,
            callback = callback
        )
        startUpload(
            requestIdentifier = requestIdentifier,
            request = request
        )
    }

    companion object {
        private val TAG = UploadRequestHandler::class.java.simpleName
    }
}
