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
import android.util.SizeF
import android.widget.ImageView
import android.widget.LinearLayout
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.scroll.ScrollHandle
import com.github.barteksc.pdfviewer.util.FitPolicy
import java.io.File

class PDFView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var pageCount = 0
        private set

    var currentPage = 0
        private set

    private var recycled = true
    private val pageSizes = mutableListOf<SizeF>()
    private var onPageChangeListener: OnPageChangeListener? = null

    init {
        orientation = VERTICAL
    }

    fun isRecycled(): Boolean = recycled

    /** A page's size once fitted to the view by the fit policy of the last load. */
    fun getPageSize(pageIndex: Int): SizeF = pageSizes.getOrNull(pageIndex) ?: SizeF(0f, 0f)

    /** Drops the drawn pages; the next load draws them again. */
    fun recycle() {
        removeAllViews()
        pageSizes.clear()
        pageCount = 0
        currentPage = 0
        recycled = true
    }

    /** Scrolls the parent to the page's image and tells the page-change listener. */
    fun jumpTo(page: Int, withAnimation: Boolean) {
        val pageView = getChildAt(page) ?: return
        currentPage = page
        requestChildRectangleOnScreen(pageView, android.graphics.Rect(0, 0, pageView.width, pageView.height), !withAnimation)
        onPageChangeListener?.onPageChanged(page, pageCount)
    }

    fun fromFile(file: File): Configurator = Configurator { file }

    fun fromAsset(assetName: String): Configurator = Configurator {
        File(context.cacheDir, assetName.substringAfterLast('/')).also { copy ->
            context.assets.open(assetName).use { input -> copy.outputStream().use { input.copyTo(it) } }
        }
    }

    inner class Configurator internal constructor(private val source: () -> File) {
        private var defaultPage = 0
        private var spacing = 0
        private var pageFitPolicy = FitPolicy.WIDTH
        private var onLoadListener: OnLoadCompleteListener? = null
        private var onErrorListener: OnErrorListener? = null
        private var onPageChangeListener: OnPageChangeListener? = null

        // Swiping, double tap, annotations, antialiasing, snap, fling and fitting each page are the page images' own behaviour
        // here; the settings are taken and kept as the library takes them.
        fun enableSwipe(enable: Boolean) = this
        fun swipeHorizontal(horizontal: Boolean) = this
        fun enableDoubletap(enable: Boolean) = this
        fun enableAnnotationRendering(enable: Boolean) = this
        fun enableAntialiasing(enable: Boolean) = this
        fun fitEachPage(fitEachPage: Boolean) = this
        fun pageSnap(pageSnap: Boolean) = this
        fun pageFling(pageFling: Boolean) = this
        fun password(password: String?) = this
        fun scrollHandle(scrollHandle: ScrollHandle?) = this
        fun defaultPage(page: Int) = apply { defaultPage = page }
        fun spacing(spacing: Int) = apply { this.spacing = spacing }
        fun pageFitPolicy(policy: FitPolicy) = apply { pageFitPolicy = policy }
        fun onLoad(listener: OnLoadCompleteListener) = apply { onLoadListener = listener }
        fun onError(listener: OnErrorListener) = apply { onErrorListener = listener }
        fun onPageChange(listener: OnPageChangeListener) = apply { onPageChangeListener = listener }

        fun load() {
            removeAllViews()
            pageSizes.clear()
            this@PDFView.onPageChangeListener = onPageChangeListener
            // As the library does, a file that can't be opened goes to the error listener when
            // there is one.
            try {
                drawPages()
            } catch (e: Exception) {
                onErrorListener?.onError(e) ?: throw e
                return
            }
            recycled = false
            currentPage = defaultPage.coerceIn(0, maxOf(0, pageCount - 1))
            onLoadListener?.loadComplete(pageCount)
            onPageChangeListener?.onPageChanged(currentPage, pageCount)
        }

        private fun drawPages() {
            ParcelFileDescriptor.open(source(), ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    pageCount = renderer.pageCount
                    for (index in 0 until renderer.pageCount) {
                        renderer.openPage(index).use { page ->
                            pageSizes.add(fittedSize(page.width.toFloat(), page.height.toFloat()))
                            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                            bitmap.eraseColor(Color.WHITE)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            addView(ImageView(context).apply {
                                adjustViewBounds = true
                                setImageBitmap(bitmap)
                            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                                if (index > 0) topMargin = spacing
                            })
                        }
                    }
                }
            }
        }

        /** The page scaled to the view's width, its height, or to fit in both; unscaled before layout. */
        private fun fittedSize(pageWidth: Float, pageHeight: Float): SizeF {
            val byWidth = if (width > 0) width / pageWidth else 1f
            val byHeight = if (height > 0) height / pageHeight else 1f
            val scale = when (pageFitPolicy) {
                FitPolicy.WIDTH -> byWidth
                FitPolicy.HEIGHT -> byHeight
                FitPolicy.BOTH -> minOf(byWidth, byHeight)
            }
            return SizeF(pageWidth * scale, pageHeight * scale)
        }
    }
}
