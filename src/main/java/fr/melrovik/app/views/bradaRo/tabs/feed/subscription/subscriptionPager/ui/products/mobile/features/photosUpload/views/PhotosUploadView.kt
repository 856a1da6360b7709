/*
 * A form step for uploading photos, made of a progress stepper, a title, a status text, a badge
 * and a primary button that asks the listener to start an upload. initViews configures the stepper
 * and the button once. showInitialState puts the view into its idle look, and bindViewState
 * renders each later state. Validity drives the stepper's visibility, the status text, the badge
 * and whether the button is enabled.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.products.mobile.features.photosUpload.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.FormStepBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import app.photos.upload.PhotosUploadViewState

class PhotosUploadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : BindingConstraintLayout<FormStepBinding>(context, attrs) {

    var listener: PhotosUploadListener? = null

    override fun getLayoutResId(): Int {
        return PhotosUploadIds.layoutId

    }

    override fun initViews() {
        setupViews()
    }

    private fun setupViews() {
        // Fixes the stepper at 100 steps; the progress given in bindViewState is applied against
        // this count.
        layout.stepper.steps = 100
        layout.stepper.progressForegroundColor = R.color.cyan_colors_100
        layout.primaryButton.setOnClickListener {
            // Passes this view so that the listener knows which form step raised the request.
            listener?.onUploadRequested(this)
        }

    }

    fun showInitialState() {
        layout.titleText.text = context.getString(R.string.photos_upload_bottom_text)
        layout.titleText.setTextColor(ContextCompat.getColor(context, R.color.grey_neutral_60))
        layout.badge.setImageResource(R.drawable.ic_gem_fill_unfilled)
        // Before any state arrives, the stepper is hidden and the button is enabled.
        layout.stepper.visibility = View.GONE
        layout.primaryButton.isEnabled = true
    }

    fun bindViewState(viewState: PhotosUploadViewState) {
        layout.icon.setImageBitmap(viewState.image)
        val title = viewState.title
        // A null title leaves whatever markdown title was shown before.
        if (title != null) {
            layout.titleView.setMarkdownText(context.getString(title))
        }
        layout.stepper.setProgress(viewState.progress, true)
        // The stepper shows only while the state is not valid. For example, isValid false gives a
        // visible stepper, the in-progress text and a disabled button.
        layout.stepper.visibility = if (viewState.isValid) View.GONE else View.VISIBLE
        val text = if (viewState.isValid) R.string.photos_upload_bottom_text_complete else R.string.photos_upload_bottom_text_in_progress
        layout.titleText.text = context.getString(text)
        // The badge only switches to filled here and is never reset when validity drops; only
        // showInitialState restores the unfilled badge.
        if (viewState.isValid) {
            layout.badge.setImageResource(R.drawable.ic_gem_fill)
        }
        layout.primaryButton.isEnabled = viewState.isValid
    }

    interface PhotosUploadListener {
        fun onUploadRequested(from: PhotosUploadView)
    }

    private object PhotosUploadIds {
        val layoutId = R.layout.view_photos_upload
    }
}
