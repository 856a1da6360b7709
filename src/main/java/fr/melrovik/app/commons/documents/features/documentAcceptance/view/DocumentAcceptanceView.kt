/*
 * Shows a PDF document with an action button that either advances pages or reports completion to a
 * listener. render takes the document source and button titles from a view state. Each source is
 * drawn inline in the PDFView or, when isTalkbackEnabled is true, shown as a second button that
 * opens the file in an external app. Page changes, loads and external opens mark the document as
 * viewed and then refresh the button. buttonBlocked, set by render, keeps the button disabled
 * whatever the viewed state says.
 */
package fr.melrovik.app.commons.documents.features.documentAcceptance.view

import app.text2.isTalkbackEnabled
import document.acceptance.DocumentAcceptanceViewState
import document.acceptance.DocumentSourceHolder
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import assets.fileFromAsset
import com.github.barteksc.pdfviewer.PDFView
import app.databinding.PdfButtonsBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import app.helpers.setAccessibilityLabel
import java.io.File
import kotlin.math.max

class DocumentAcceptanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : BindingLinearLayout<PdfButtonsBinding>(context, attrs) {

    companion object {
        private val TAG = DocumentAcceptanceView::class.java.simpleName
    }

    /**
     * Read once when the view is built and never reread, so changing the setting later does not
     * switch the layout of this instance.
     */
    private val isCompact = context.isTalkbackEnabled()

    /**
     * Title resources come from render and are null before it runs; while the chosen one is null,
     * updateNextButton leaves the button untouched.
     */
    private var nextTextResId: Int? = null
    private var doneTextResId: Int? = null

    /**
     * Only ever goes from false to true, and render never resets it, so a second document rendered
     * into the same view starts as already viewed.
     */
    private var documentViewed = false

    /**
     * Holds the disabled state decided in render so that later button refreshes cannot re-enable
     * the button during the animation or when there is no source.
     */
    private var buttonBlocked = false

    var listener: OnNextListener? = null

    override fun getLayoutResId(): Int =
        R.layout.view_document_acceptance

    fun render(viewState: DocumentAcceptanceViewState) {
        when (viewState.state) {
            DocumentAcceptanceViewState.AcceptanceAnimation.Animate -> layout.firstButton.isEnabled = false
            DocumentAcceptanceViewState.AcceptanceAnimation.None -> layout.firstButton.isEnabled = true
        }
        // Taken before the source check, because a missing source below disables the button
        // regardless of the animation state.
        buttonBlocked = !layout.firstButton.isEnabled

        when (val source = viewState.viewData.documentAcceptance?.source) {
            is DocumentSourceHolder.DocumentSource.LocalPathSource -> {
                showPdfFromFile(source.path)
            }
            is DocumentSourceHolder.DocumentSource.AssetSource -> {
                showAssetPdf(source.name)
            }
            else -> {
                // A null or unknown source leaves the previous content shown but locks the button.
                layout.firstButton.isEnabled = false
                buttonBlocked = true
            }
        }

        nextTextResId = viewState.viewData.inProgressButtonTitle
        doneTextResId = viewState.viewData.completeButtonTitle

        updateNextButton()
    }

    override fun initViews() {
        initNextButton()
    }

    private fun updateDocumentViewed() {
        if (!documentViewed) {
            // Once the last page has been reached, scrolling back keeps the flag true.
            documentViewed = isLastPage()
        }
    }

    private fun refreshState() {
        updateDocumentViewed()
        updateNextButton()
    }

    private fun initNextButton() {
        setupNextButton()

        layout.firstButton.presentSpamming = false
    }

    private fun showAssetPdf(name: String) {
        if (isCompact) {
            layout.pdfView.visibility = View.GONE
            layout.secondButton.visibility = View.VISIBLE
            // The file is only opened on click, which also counts as having viewed it.
            layout.secondButton.setOnClickListener { v -> openAssetPdf(name) }
        } else {
            layout.pdfView.visibility = View.VISIBLE
            layout.secondButton.visibility = View.GONE

            layout.pdfView.fromAsset(name)
                .configurePdf()
        }
    }

    private fun showPdfFromFile(pdfFilePath: String) {
        val file = File(pdfFilePath)
        val configurator = layout.pdfView.fromFile(file)

        if (isCompact) {
            layout.pdfView.visibility = View.GONE
            layout.secondButton.visibility = View.VISIBLE
            layout.secondButton.setOnClickListener { view -> openFileOnClick(pdfFilePath, view) }
        } else {
            layout.pdfView.visibility = View.VISIBLE
            layout.secondButton.visibility = View.GONE

            configurator.configurePdf()
        }
    }

    private fun openAssetPdf(name: String) {
        val file = fileFromAsset(context, name)
        if (file.exists()) {
            // getUriForFile throws IllegalArgumentException if the file lies outside the paths
            // configured for this FileProvider authority.
            val uri = FileProvider.getUriForFile(context, "fr.melrovik.app", file)
                openUri(uri)
        } else {
            Toast.makeText(context, context.getString(R.string.error_opening_pdf), Toast.LENGTH_LONG)
                .show()
        }
        // Set even when the file is missing or no app could open it, so the button still switches
        // to its done title.
        documentViewed = true
        updateNextButton()
    }

    private fun openFileOnClick(name: String, view: View) {
        val uri = FileProvider.getUriForFile(context, "fr.melrovik.app", File(name))
        openUri(uri)

        documentViewed = true
        updateNextButton()
    }

    private fun openUri(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // Without the read grant the receiving app could not open the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(uri, "application/pdf")
        }

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, context.getString(R.string.error_opening_pdf), Toast.LENGTH_LONG)
                .show()
        }
    }

    private fun setupNextButton() {
        layout.firstButton.setOnClickListener{ onNextButtonClick() }
    }

    private fun onNextButtonClick() {
        if (documentViewed) {
            listener?.onNextClicked(this)
        } else {
            val pdfView = layout.pdfView
            // jumpTo takes a 0-based index. With 5 pages and currentPage 3, nextPage is 4, which
            // is not above 4, so the view jumps. At page 4, nextPage 5 is above 4 and nothing
            // happens. The jump fires onPageChange, which marks the document as viewed on the last
            // page.
            val nextPage = pdfView.currentPage + 1
            if (nextPage <= pdfView.pageCount - 1) { // jumpTo take 0 start index (not like UI)
                pdfView.jumpTo(nextPage, true)
            }
        }

    }

    private fun PDFView.Configurator.configurePdf() {
        // Frees the previously loaded document before this configurator loads a new one into the
        // same view.
        if (!layout.pdfView.isRecycled()) {
            layout.pdfView.recycle()
        }

        synchronized(layout.pdfView) {
            enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(false)
                .password(null)
                .scrollHandle(null)
                .enableAntialiasing(true)
                .spacing(4)
                .onPageChange { _, _ ->
                    run {
                        // Each page change rechecks whether the last page is shown.
                        refreshState()
                    }
                }
                .onLoad { _ ->
                    run {
                        // A one-page document counts as viewed as soon as it loads, since page 0
                        // is already the last page.
                        refreshState()
                    }
                }
                .load()
        }
    }

    private fun isLastPage(): Boolean {
        // max keeps the index at 0 when pageCount is 0, so an empty or unloaded view reports being
        // on its last page at page 0.
        val lastPageIndex = max(0, layout.pdfView.pageCount - 1)
        return layout.pdfView.currentPage == lastPageIndex
    }

    private fun updateNextButton() {
        // Order matters: viewed wins first, while compact and not yet viewed shows the done title
        // disabled until the external viewer is opened.
        val (text, enabled) = when {
            documentViewed -> Pair(doneTextResId, true)
            isCompact -> Pair(doneTextResId, false)
            else -> Pair(nextTextResId, true)
        }

        text?.let {
            layout.firstButton.apply {
                setAccessibilityLabel("next_button")
                setText(it)
                setEnabled(enabled && !buttonBlocked)
            }
        }
    }

    interface OnNextListener {
        fun onNextClicked(from: DocumentAcceptanceView)
    }
}
