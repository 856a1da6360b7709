package app.wallet.proofs

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.logging.Logger
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PictureCompressor {
    /**
     * Compresses [originalFile] with [Compressor] if the file exists.
     * The result, or [originalFile] when compression fails, is provided
     * through the given callback invoked on the UI thread.
     */
    fun execute(context: Context, originalFile: File, callback: (File) -> Unit) {
        // When the file is missing the callback is never invoked, so callers get no result at all
        // rather than an error.
        if (!originalFile.exists()) return

        GlobalScope.launch {
            val result =
                try {
                    Compressor.compress(context, originalFile)
                } catch (cause: Exception) {
                    // Log error, return original picture instead of failing
                    Logger.logError(LogTag.tag, "Error while compressing file", cause)
                    // Any compression failure falls back to the uncompressed file, so the callback
                    // always receives a usable file.
                    originalFile
                }

            // The work runs on a background coroutine, so the result is posted back to the main
            // looper before calling back.
            Handler(Looper.getMainLooper()).post {
                callback(result)
            }
        }
    }

    private object LogTag {
        val tag: String = PictureCompressor::class.java.simpleName
    }
}
