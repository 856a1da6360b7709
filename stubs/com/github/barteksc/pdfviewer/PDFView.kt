// Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc:android-pdf-viewer), which the registry
// doesn't serve: the calls the app makes. It draws each page of the file with Android's PdfRenderer,
// one image under the other.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import java.io.File

class PDFView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var pageCount = 0

    init {
        orientation = VERTICAL
    }

    fun getPageCount(): Int = pageCount

    fun fromFile(file: File): Configurator = Configurator { file }

    fun fromAsset(assetName: String): Configurator = Configurator {
        File(context.cacheDir, assetName.substringAfterLast('/')).also { copy ->
            context.assets.open(assetName).use { input -> copy.outputStream().use { input.copyTo(it) } }
        }
    }

    inner class Configurator internal constructor(private val source: () -> File) {
        fun load() {
            removeAllViews()
            ParcelFileDescriptor.open(source(), ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    pageCount = renderer.pageCount
                    for (index in 0 until renderer.pageCount) {
                        renderer.openPage(index).use { page ->
                            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                            bitmap.eraseColor(Color.WHITE)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            addView(ImageView(context).apply {
                                adjustViewBounds = true
                                setImageBitmap(bitmap)
                            })
                        }
                    }
                }
            }
        }
    }
}
