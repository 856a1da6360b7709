package assets

import android.content.Context
import java.io.File

/**
 * Copies the asset [assetName] into the cache folder and returns the copy, so that it can be
 * handed to other apps through the FileProvider. When the asset can't be opened, the returned
 * file doesn't exist.
 */
fun fileFromAsset(context: Context, assetName: String): File {
    val outFile = File(context.cacheDir, "$assetName-pdfview.pdf")
    outFile.parentFile?.mkdirs()
    runCatching { context.assets.open(assetName) }.getOrNull()?.use { input ->
        outFile.outputStream().use { input.copyTo(it) }
    }
    return outFile
}
