/*
 * Routes the WebView's file chooser requests to a picker supplied from outside and sends the
 * picked file back. The host must call setOnExecutePickers before a page opens a chooser. Each
 * request is wrapped in FileChooserCallback, which answers the WebView with either one uri or
 * null.
 */
package app.brarerix.webchat

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import kotlin.Result
import app.filepicker.ImagePickerResult
import app.filepicker.ScanResultListener
import app.logging.Logger

class FileChooserChromeClient : WebChromeClient() {

    private var onExecutePickers: ((ScanResultListener) -> Unit)? = null

    fun setOnExecutePickers(onExecutePickers: (ScanResultListener) -> Unit) {
        this.onExecutePickers = onExecutePickers
    }

    override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
        onExecutePickers?.invoke(
            FileChooserCallback(
                callback = filePathCallback
            )
        )
        // Returning true tells the WebView that its callback will be answered here.
        return true
    }

    companion object{
        val TAG: String = FileChooserChromeClient::class.java.simpleName
    }
    class FileChooserCallback(private val callback: ValueCallback<Array<Uri>>) : ScanResultListener{
        override fun onResult(result: Result<ImagePickerResult>) {
            // A successful pick sends a one-element array holding the picked image's uri.
            result.onSuccess { callback.onReceiveValue(listOf(it.imagePickerData.uri).toTypedArray()) }
            result.onFailure {
                // On failure or cancel the callback gets null so the WebView treats it as cancelled.
                callback.onReceiveValue(null)
                Logger.logThrowable(TAG,it)
            }
        }

        override fun onCancel() {
            callback.onReceiveValue(null)
            Logger.logInfo(TAG,"Cancel picker action")
        }

    }
}
