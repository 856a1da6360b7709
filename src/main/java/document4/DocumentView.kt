/*
 * Renders one offline document as a card with a side chip and a thumbnail, and passes taps on the
 * root layout to a listener along with the bound document. bindDocument stores the document, sets
 * the chip from its side and loads the thumbnail from its path. The click handler reads that
 * stored document, so taps do nothing until bindDocument has run. Each side maps to a
 * ChipConfiguration of string and color resources, which becomes a rounded rectangle background.
 */
package document4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.R
import app.databinding.ImageTextCardBinding
import app.documents2.OfflineDocument
import app.text2.dpToPx
import app.text2.isPdfPath
import fr.melrovik.app.base.BindingConstraintLayout
import ps.upload.DocumentSide
import java.io.File
import shape.ShapeBuilder
import com.bumptech.glide.Glide

class DocumentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : BindingConstraintLayout<ImageTextCardBinding>(context, attrs, defStyleAttr) {

    override fun getLayoutResId(): Int = LayoutHolder.layoutRes

    var listener: DocumentClickListener? = null
    /**
     * Null until bindDocument runs; the click handler reads it to know what to report.
     */
    private var document: OfflineDocument? = null

    override fun initViews() {
        setupClickListener()
    }

    private fun setupClickListener() {
        // Set once from initViews; it reads the current document at tap time, so rebinding needs
        // no new listener.
        layout.rootLayout.setOnClickListener {
            onDocumentClicked(this, it)
        }
    }

    fun bindDocument(document: OfflineDocument) {
        this.document = document

        updateSideIndicator(document.side)

        // PDFs show a fixed icon, images are loaded directly
        loadThumbnail(document.path)
    }

    private fun updateSideIndicator(side: DocumentSide?) {
        // INVISIBLE rather than GONE keeps the chip's space, so the layout does not shift between
        // cards with and without a side.
        if (side == null) {
            // Hide the chip when no side is set
            layout.contentLayout.visibility = View.INVISIBLE
            return
        }

        // Reset on every bind with a side, since an earlier bind with a null side may have hidden
        // it.
        layout.contentLayout.visibility = View.VISIBLE

        val chipConfig = when (side) {
            DocumentSide.Front -> ChipConfiguration(
                title = R.string.document_side_recto,
                titleColor = R.color.blue500,
                backgroundColor = R.color.blue100
            )

            DocumentSide.Back -> ChipConfiguration(
                title = R.string.document_side_verto,
                titleColor = R.color.blue100,
                backgroundColor = R.color.gray500
            )
        }

        // Built on each bind; the 20dp radius is converted to pixels for the current screen
        // density.
        layout.contentLayout.background = ShapeBuilder()
            .rectangle()
            .solidColor(ContextCompat.getColor(context, chipConfig.backgroundColor))
            .cornerRadius(20f.dpToPx())
            .build()

        layout.titleText.text = context.getString(chipConfig.title)
        layout.titleText.setTextColor(ContextCompat.getColor(context, chipConfig.titleColor))
    }

    private data class ChipConfiguration(
        val title: Int, val titleColor: Int, val backgroundColor: Int
    )

    private fun loadThumbnail(documentPath: String) {
        if (documentPath.isPdfPath()) {
            // Cancels any Glide load still pending for this view, so an earlier image cannot
            // finish later and replace the PDF icon.
            Glide.with(context).clear(layout.iconView)
            layout.iconView.setImageResource(R.drawable.ic_pdf)
        } else {
            try {
                val file = File(documentPath)

                // The error drawable covers a missing or undecodable file, which Glide reports
                // asynchronously rather than by throwing.
                Glide.with(context).load(file).error(R.drawable.ic_image)
                    .into(layout.iconView)
            } catch (_: Exception) {
                // Fallback for anything thrown while building the file or starting the load.
                layout.iconView.setImageResource(R.drawable.ic_image)
            }
        }
    }

    /**
     * The clicked view parameter is unused; nothing happens when either the document or the
     * listener is null.
     */
    private fun onDocumentClicked(v: DocumentView, t: View) = v.let { instance ->
        instance.document?.let { d ->
            instance.listener?.onDocumentClick(d, instance)
        }
    }

    companion object {
        private val TAG = DocumentView::class.java.simpleName
    }

    private object LayoutHolder {
        val layoutRes = R.layout.view_offline_documents_cell
    }

    interface DocumentClickListener {
        fun onDocumentClick(document: OfflineDocument, itemView: DocumentView)
    }

}
