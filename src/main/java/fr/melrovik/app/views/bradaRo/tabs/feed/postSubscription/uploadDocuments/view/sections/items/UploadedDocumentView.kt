/*
 * Shows the thumbnail of an uploaded document. setImage puts a fixed document icon in the rounded
 * image for PDF files. For any other type it shows the given bitmap, if there is one.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.sections.items

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import app.databinding.RoundedImageBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout

class UploadedDocumentView constructor(context: Context, attrs: AttributeSet) :
    BindingConstraintLayout<RoundedImageBinding>(context, attrs) {

    interface Listener {}

    // region VARIABLES

    var listener: Listener?
        get() = null
        set(value) {}

    companion object {
        private val TAG = UploadedDocumentView::class.java.simpleName
    }

    private object UploadedDocumentLayoutIds {

        @LayoutRes
        fun layoutRes(): Int {
            return R.layout.view_uploaded_document
        }
    }

    // endregion

    // region BindingConstraintLayout

    override fun getLayoutResId(): Int {
        return UploadedDocumentLayoutIds.layoutRes()
    }

    override fun initViews() {
        reset()
    }

    // endregion

    // region IMPLEMENTATION

    private fun reset() {
    }

    // endregion

    // region PUBLIC METHODS

    fun setImage(image: Bitmap?, mimeType: String?) {
        // The comparison is exact, so a MIME type with other casing or extra parameters falls
        // through to the bitmap branch.
        if (mimeType == "application/pdf") {
            layout.roundedImage.setImageResource(R.drawable.document_icon)
        } else {
            // For a non-PDF type with a null bitmap, whatever image was shown before stays in
            // place.
            image ?: return
            layout.roundedImage.setImageBitmap(image)
        }
    }

    // endregion
}
