/*
 * Shows one document from a DocumentViewerViewState, either a PDF or an image, that is packaged in
 * assets or stored at a local path. render first applies uiConfiguration, then sends the source to
 * showDocument or showLocalDocument. These toggle toolbar, shareIcon and actionButton and then do
 * one of three things: load the PDF into the embedded PDFView, load an image with Glide, or wire
 * actionButton to hand the PDF to another app through a FileProvider URI. The isTablet flag, fixed
 * at construction, picks between the embedded and the external PDF path. Load failures and export
 * taps go to the optional listener and are dropped while it is null.
 */
package fr.melrovik.app.commons.documents.features.documentViewer.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.core.content.FileProvider

import app.text2.isTalkbackEnabled
import app.databinding.DocumentViewerBinding
import app.logging.Logger
import assets.fileFromAsset
import resources.ResourceUtils
import app.document2.DocumentViewedSource
import app.documentviewer.DocumentViewerViewState

import com.bumptech.glide.Glide
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.util.FitPolicy

import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import fr.melrovik.app.commons.documents.features.documentViewer.model.documentViewed.DocumentViewedType

import java.io.File

class DocumentViewerView : BindingLinearLayout<DocumentViewerBinding> {
    /**
     * Callbacks raised by this view; each one passes the view that raised it.
     */
    interface Listener {
        fun onPdfLoadFailed(from: DocumentViewerView)
        fun onExportRequested(from: DocumentViewerView)
    }

    /**
     * Read on every render by applyUiConfiguration: backgroundColor is a colour resource id
     * resolved with context.getColor, and isActionBarVisible decides whether documentContainer is
     * VISIBLE or GONE.
     */
    data class UiConfiguration(
        @ColorRes val backgroundColor: Int,
        val isActionBarVisible: Boolean,
    ) {
        /**
         * The text spells the name as UIConfiguration, so logged output differs from the Kotlin
         * class name.
         */
        override fun toString(): String =
            "UIConfiguration(backgroundColor=$backgroundColor, isActionBarVisible=$isActionBarVisible)"
    }

    /*--- Function ---------------------------------------------------------------------------------------------------*/

    constructor(context: Context) : super(context) {
        // isTablet is a val with no initializer, so each constructor must assign it; both set it
        // once from isTalkbackEnabled() on the view's context.
        isTablet = this.context.isTalkbackEnabled()
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        isTablet = this.context.isTalkbackEnabled()
    }

    /*--- Configuration ----------------------------------------------------------------------------------------------*/

    var listener: Listener? = null
    /**
     * Defaults to a white background with the action bar visible; only applyUiConfiguration reads
     * it, so a change takes effect at the next render.
     */
    var uiConfiguration = UiConfiguration(R.color.white, true)

    /*--- Private Static Variable ------------------------------------------------------------------------------------*/

    companion object {
        private val TAG = DocumentViewerView::class.java.simpleName
    }

    /**
     * Supplies the layout id that getLayoutResId returns to the base class.
     */
    private object LayoutRes {
        private const val LAYOUT_ID = R.layout.view_document_viewer
        fun getLayoutId(): Int { return LAYOUT_ID }
    }

    /*--- Private Variable -------------------------------------------------------------------------------------------*/

    private val isTablet: Boolean

    /*--- Private Functions ------------------------------------------------------------------------------------------*/

    private fun setupExportButton() {
        // A tap on closeButton raises onExportRequested; with no listener set, the tap does
        // nothing.
        layout.closeButton.setOnClickListener {
            listener?.onExportRequested(from = this)
        }
    }

    /**
     * Runs from the PDFView onLoad callback, once pageCount and page sizes are known; for example,
     * a single page whose size reports a height of 842.7 gives the view a fixed height of 842.
     */
    private fun updatePageLayout() {
        // With exactly one page, the height comes from getPageSize(0).height truncated to Int. Any other count
        // fills the parent in both directions.
        if (layout.pdfView.pageCount == 1) {
            layout.pdfView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                layout.pdfView.getPageSize(0).height.toInt()
            )
        } else {
            layout.pdfView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Glide.with(this) scopes the request to this view; the path is decoded as a bitmap, scaled
     * with fitCenter and shown in shareIcon.
     */
    private fun loadImage(imagePath: String) {
        Glide.with(this)
            .asBitmap()
            .fitCenter()
            .load(imagePath)
            .into(layout.shareIcon)
    }

    /**
     * Takes a configurator built by fromAsset or fromFile and loads it with vertical scrolling,
     * width fitting per page, no password, no scroll handle and the first page shown.
     */
    private fun configurePdfView(configurator: PDFView.Configurator) {
        // Recycles any earlier document before loading, so each render starts the PDFView afresh
        // instead of loading over the previous one.
        if (!layout.pdfView.isRecycled()) layout.pdfView.recycle()
        configurator
            .enableSwipe(true)
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .defaultPage(0)
            .enableAnnotationRendering(false)
            .password(null)
            .scrollHandle(null)
            .enableAntialiasing(true)
            .pageFitPolicy(FitPolicy.WIDTH)
            .pageSnap(false)
            .fitEachPage(true)
            .pageFling(false)
            .onLoad { updatePageLayout() }
            .onError { e ->
                Logger.logDebug(TAG, "Failed to display PDF with error -> $e")
                // The error is logged and passed on; this view shows no fallback itself.
                listener?.onPdfLoadFailed(from = this)
            }
            .load()
    }

    /**
     * Handles a document packaged in assets. For a PDF with isTablet true, nothing is drawn
     * inline; the asset is resolved with fileFromAsset only when actionButton is tapped.
     */
    private fun showDocument(
        fileName: String,
        documentType: DocumentViewedType,
    ) {
        when (documentType) {
            DocumentViewedType.PDF -> {
                if (isTablet) {
                    layout.toolbar.visibility = GONE
                    layout.shareIcon.visibility = GONE
                    layout.actionButton.visibility = VISIBLE
                    layout.actionButton.setOnClickListener { _ ->
                        val assetFile = fileFromAsset(context, fileName)
                        // The check runs at tap time, so a missing file gives a toast and
                        // FileProvider is not called.
                        if(assetFile.exists()) {
                            // getUriForFile throws unless this authority matches a FileProvider
                            // that the app declares and that covers the file's location.
                            val uri = FileProvider.getUriForFile(
                                context,
                                "fr.melrovik.app",
                                assetFile
                            )
                            openPdfExternally(uri)
                        } else {
                            Toast.makeText(
                                context,
                                context.getString(R.string.document_error_no_document_found),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                } else {
                    layout.toolbar.visibility = VISIBLE
                    layout.shareIcon.visibility = GONE
                    layout.actionButton.visibility = GONE
                    // Otherwise the PDF is streamed from assets into the embedded PDFView and
                    // shown under the toolbar.
                    configurePdfView(
                        layout.pdfView.fromAsset(fileName)
                    )
                }
            }
            DocumentViewedType.Image -> {
                throw Throwable("Image asset not yet implemented")
            }
        }
    }

    /**
     * Handles a file at a filesystem path with the same PDF branching as showDocument; an image
     * shows only shareIcon and hands the path to Glide.
     */
    private fun showLocalDocument(
        documentPath: String,
        documentType: DocumentViewedType,
    ) {
        when (documentType) {
            DocumentViewedType.PDF -> {
                if (isTablet) {
                    layout.toolbar.visibility = GONE
                    layout.shareIcon.visibility = GONE
                    layout.actionButton.visibility = VISIBLE
                    layout.actionButton.setOnClickListener { _ ->
                        openPdfExternally(uri = FileProvider.getUriForFile(
                            context,
                            "fr.melrovik.app",
                            File(documentPath)
                        ))
                    }
                } else {
                    layout.toolbar.visibility = VISIBLE
                    layout.shareIcon.visibility = GONE
                    layout.actionButton.visibility = GONE
                    configurePdfView(
                        layout.pdfView.fromFile(File(documentPath))
                    )
                }
            }
            DocumentViewedType.Image -> {
                layout.toolbar.visibility = GONE
                layout.shareIcon.visibility = VISIBLE
                layout.actionButton.visibility = GONE
                loadImage(imagePath = documentPath)
            }
        }
    }

    /**
     * The read-grant flag lets the receiving app open the content URI. If no installed app handles
     * application/pdf, a long toast is shown instead.
     */
    private fun openPdfExternally(uri: Uri) {
        Intent(Intent.ACTION_VIEW).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(uri, "application/pdf")
            try {
                context.startActivity(this)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, context.getString(R.string.error_opening_pdf), Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    /**
     * Called at the start of every render, so backgrounds, container visibility and the close
     * button drawable always follow the current uiConfiguration.
     */
    private fun applyUiConfiguration() {
        layout.shareIcon.setBackgroundColor(context.getColor(uiConfiguration.backgroundColor))
        layout.toolbar.setBackgroundColor(context.getColor(uiConfiguration.backgroundColor))
        layout.documentContainer.setBackgroundColor(context.getColor(uiConfiguration.backgroundColor))

        layout.documentContainer.visibility = if (uiConfiguration.isActionBarVisible) VISIBLE else GONE
        layout.divider.setBackgroundColor(context.getColor(R.color.shadowOverlay))
        layout.closeButton.setImageDrawable(
            ResourceUtils.getDrawable(context, 2131231311)
        )
    }

    /*--- Render Functions -------------------------------------------------------------------------------------------*/

    fun render(state: DocumentViewerViewState) {
        // Each call repaints and, through the show methods, reloads the document, because
        // configurePdfView recycles and reloads the PDFView on every pass even when the source is
        // unchanged.
        applyUiConfiguration()
        // Display export button only if we have at least one document available
        layout.closeButton.visibility = if (state.viewData.document == null) GONE else VISIBLE
        // Load the current document
        when(val source = state.viewData.document?.source) {
            is DocumentViewedSource.Asset -> showDocument(
                fileName = source.name,
                documentType = source.type
            )
            is DocumentViewedSource.LocalPath -> showLocalDocument(
                documentPath = source.path,
                documentType = source.type
            )
            else -> {
                // With no holder, neither content view is shown. actionButton keeps whatever
                // visibility an earlier render gave it.
                layout.shareIcon.visibility = GONE
                layout.toolbar.visibility = GONE
            }
        }
    }

    /*--- Initialisation Functions -----------------------------------------------------------------------------------*/

    override fun getLayoutResId(): Int {
        return LayoutRes.getLayoutId()
    }

    /**
     * The export click is wired once here; render only changes the button's visibility.
     */
    override fun initViews() {
        setupExportButton()
    }
}
