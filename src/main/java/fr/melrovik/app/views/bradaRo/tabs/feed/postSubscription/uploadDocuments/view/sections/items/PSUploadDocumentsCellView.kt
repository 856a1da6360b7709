/*
 * Renders one document-upload attachment as a cell. bind stores the attachment id, picks a display
 * from the upload state, then shows or hides a chip for the document side. In the idle state an
 * "uploading" label appears in the infos view and the whole cell becomes tappable, reporting the
 * stored id to the listener. In the in-progress state a percentage appears instead. In the
 * uploaded state the infos view is swapped for a preview. The infos and document views trade
 * VISIBLE and INVISIBLE, so both keep their space in the layout.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.sections.items

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.databinding.UploadDocumentBinding
import app.text2.dpToPx
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.PSUploadDocumentsView
import shape.ShapeBuilder
import ps.upload.DocumentSide
import ps.upload.PSUploadDocumentsAttachment
import ps.upload.PSUploadDocumentsAttachment.UploadState

class PSUploadDocumentsCellView constructor(context: Context, attrs: AttributeSet) :
    BindingConstraintLayout<UploadDocumentBinding>(context, attrs) {

    /**
     * Called with the bound attachment id when the cell is tapped in the idle state; while null,
     * taps do nothing.
     */
    var listener: PSUploadDocumentsView.AttachmentListener? = null

    // region VARIABLES

    private var attachmentId: String? = null

    companion object {
        private val TAG = PSUploadDocumentsCellView::class.java.simpleName
    }

    private object PSUploadDocumentsCellLayoutIds {

        @LayoutRes
        fun layoutRes(): Int {
            return R.layout.view_p_s_upload_documents_cell
        }
    }

    // endregion

    // region BindingConstraintLayout

    override fun getLayoutResId(): Int {
        return PSUploadDocumentsCellLayoutIds.layoutRes()
    }

    override fun initViews() {
        reset()
    }

    // endregion

    // region IMPLEMENTATION

    private data class ChipConfiguration(
        @StringRes val title: Int,
        @ColorRes val titleColor: Int,
        @ColorRes val backgroundColor: Int,
    )

    private fun showSide(side: DocumentSide, context: Context) {
        /**
         * Front uses an orange title on a grey_1 background and Back reverses the pair, so the two
         * sides read as opposite chips.
         */
        var configuration = when (side) {
            DocumentSide.Front -> {
                ChipConfiguration(R.string.recto, R.color.orange, R.color.grey_1)
            }

            DocumentSide.Back -> {
                ChipConfiguration(R.string.verso, R.color.grey_1, R.color.orange)
            }
        }
        layout.let { binding ->
            binding.containerLayout.visibility = VISIBLE
            // The rounded background is rebuilt on each call, with a 20dp radius converted to
            // pixels for the screen density.
            binding.containerLayout.background = ShapeBuilder().rectangle()
                .solidColor(ContextCompat.getColor(context, configuration.backgroundColor))
                .cornerRadius(20f.dpToPx())
                .build()
            binding.titleText.text = context.getString(configuration.title)
            binding.titleText.setTextColor(ContextCompat.getColor(context, configuration.titleColor))
        }
    }

    private fun showPreview(image: Bitmap?, mimeType: String?) {
        layout.let { binding ->
            binding.root.setOnClickListener(null)
            binding.documentView.visibility = VISIBLE
            binding.infosView.visibility = INVISIBLE
            binding.documentView.setImage(image, mimeType)
        }
    }

    private fun reset() {

    }

    private fun showLoading() {
        layout.let { binding ->
            binding.infosView.visibility = VISIBLE
            binding.documentView.visibility = INVISIBLE
            binding.infosView.showUploadingLabel()
            // The id is read from the cell at tap time, so a later bind with another attachment is
            // reported without registering the handler again.
            binding.root.setOnClickListener {
                notifyClick(this, it)
            }
        }
    }

    private fun notifyClick(cell: PSUploadDocumentsCellView, view: View) {
        // A tap before any id has been bound returns without notifying.
        val attachmentId = cell.attachmentId ?: return
        val listener = cell.listener
        listener?.onAttachmentSelected(attachmentId)
    }

    /**
     * Each branch either sets or clears the root click handler, so a rebound cell never keeps the
     * handler from its previous state.
     */
    private fun showState(state: UploadState) {
        when (state) {
            UploadState.Idle -> {
                showLoading()
            }

            is UploadState.UploadInProgress -> {
                showProgress(state.progress)
            }

            is UploadState.Uploaded -> {
                showPreview(state.image, state.mimeType)
            }
        }
    }

    private fun showProgress(progress: Int) {
        layout.let { binding ->
            binding.root.setOnClickListener(null)
            binding.infosView.visibility = VISIBLE
            binding.documentView.visibility = INVISIBLE
            binding.infosView.showProgress(progress)
        }
    }

    // endregion

    // region PUBLIC METHODS

    fun bind(attachment: PSUploadDocumentsAttachment) {
        // The id is stored before showState so that the idle-state handler reports this
        // attachment.
        attachmentId = attachment.attachment
        showState(attachment.uploadState)
        val side = attachment.documentSide
        // Both branches set the chip's visibility explicitly, so a chip from an earlier bind does
        // not linger when the new attachment has no side.
        if (side == null) {
            layout.containerLayout.visibility = INVISIBLE
        } else {
            showSide(side, context)
        }
    }

    // endregion
}
