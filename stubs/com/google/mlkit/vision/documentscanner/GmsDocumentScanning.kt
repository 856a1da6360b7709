// Stand-in for ML Kit's document scanner (com.google.android.gms:play-services-mlkit-document-scanner),
// which the registry doesn't serve and which needs Google Play services' scanner module: as on a
// phone without that module, asking for the scan intent fails, so callers take their fallback.
package com.google.mlkit.vision.documentscanner

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GmsDocumentScannerOptions private constructor(
    val isGalleryImportAllowed: Boolean,
    val pageLimit: Int,
    val resultFormats: IntArray,
    val scannerMode: Int,
) {
    class Builder {
        private var galleryImportAllowed = true
        private var pageLimit = Int.MAX_VALUE
        private var resultFormats = intArrayOf(RESULT_FORMAT_JPEG)
        private var scannerMode = SCANNER_MODE_FULL

        fun setGalleryImportAllowed(allowed: Boolean) = apply { galleryImportAllowed = allowed }
        fun setPageLimit(limit: Int) = apply { pageLimit = limit }
        fun setResultFormats(vararg formats: Int) = apply { resultFormats = formats }
        fun setScannerMode(mode: Int) = apply { scannerMode = mode }
        fun build() = GmsDocumentScannerOptions(galleryImportAllowed, pageLimit, resultFormats, scannerMode)
    }

    companion object {
        const val RESULT_FORMAT_JPEG = 101
        const val RESULT_FORMAT_PDF = 102
        const val SCANNER_MODE_FULL = 1
    }
}

interface GmsDocumentScanner {
    fun getStartScanIntent(activity: Activity): Task<IntentSender>
}

object GmsDocumentScanning {
    @JvmStatic
    fun getClient(options: GmsDocumentScannerOptions): GmsDocumentScanner = object : GmsDocumentScanner {
        override fun getStartScanIntent(activity: Activity): Task<IntentSender> =
            Tasks.forException(IllegalStateException("The document scanner module is not available"))
    }
}

class GmsDocumentScanningResult(val pages: List<Page>?) {
    class Page(val imageUri: Uri)

    companion object {
        /** No scan ever runs here, so no result intent carries pages. */
        @JvmStatic
        fun fromActivityResultIntent(intent: Intent?): GmsDocumentScanningResult? = null
    }
}
