/*
 * Decodes an image file into a Bitmap on the provider's IO dispatcher and wraps the outcome in a
 * Result, so callers get a failure instead of null. The ImageBitmap variant reuses that decoding
 * and only converts a success.
 */
package app.helpers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.withContext
import coroutines.CoroutineContextProvider
import java.io.File

object FileToBitmap {
    suspend fun imageToBitmap(coroutineDispatchers: CoroutineContextProvider, imageFile: File): Result<Bitmap> =
        withContext(coroutineDispatchers.io) {
            val bitmap = BitmapFactory.decodeFile(imageFile.path)
            // decodeFile returns null rather than throwing when the file is missing or is not a
            // decodable image.
            if (bitmap == null) {
                Result.failure(Exception("An error occurred to read the file : ${imageFile.path}"))
            } else {
                Result.success(bitmap)
            }
        }

    suspend fun imageToImageBitmap(
        coroutineDispatchers: CoroutineContextProvider,
        imageFile: File
    ): Result<ImageBitmap> =
        withContext(coroutineDispatchers.io) {
            // A failure passes through with its original exception unchanged.
            imageToBitmap(coroutineDispatchers, imageFile).fold(
                onSuccess = { bitmap: Bitmap ->
                    Result.success(bitmap.asImageBitmap())
                },
                onFailure = { error: Throwable ->
                    Result.failure(error)
                }
            )
        }
}
