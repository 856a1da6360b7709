// Stand-in for the image compression library that the app calls as imagecompression.ImageCompressor
// (not served by the registry). It does the work that library does by default: the picture is
// read at the largest power-of-two reduction that keeps it at least 612 x 816 and written as a
// JPEG of quality 80 to a new file in the cache.
package imagecompression

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

object ImageCompressor {
    private const val MAX_WIDTH = 612
    private const val MAX_HEIGHT = 816
    private const val QUALITY = 80

    suspend fun compress(context: Context, imageFile: File): File = withContext(Dispatchers.IO) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(imageFile.absolutePath, bounds)
        var sampleSize = 1
        while (bounds.outWidth / (sampleSize * 2) >= MAX_WIDTH && bounds.outHeight / (sampleSize * 2) >= MAX_HEIGHT) {
            sampleSize *= 2
        }
        val bitmap = BitmapFactory.decodeFile(
            imageFile.absolutePath,
            BitmapFactory.Options().apply { inSampleSize = sampleSize },
        ) ?: throw IOException("Cannot decode ${imageFile.path}")
        val folder = File(context.cacheDir, "compressor").apply { mkdirs() }
        val result = File(folder, imageFile.nameWithoutExtension + ".jpg")
        result.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        result
    }
}
