/*
 * Shows upload status inside a dashed, rounded box. setupStyle draws the box and fixes the stepper
 * at 100 steps once, at init. showUploadingLabel then shows the icon and the uploading text and
 * hides the stepper. showProgress does the reverse and writes the percentage. The two show methods
 * set the same three views, so callers can switch between them in any order.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.sections.items

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.databinding.StepperRowBinding2
import app.text2.dpToPx
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import shape.ShapeBuilder

class UploadInfosView constructor(context: Context, attrs: AttributeSet) :
    BindingConstraintLayout<StepperRowBinding2>(context, attrs) {

    interface Listener {}

    // region VARIABLES

    var listener: Listener?
        get() = null
        set(value) {}

    companion object {
        private val TAG = UploadInfosView::class.java.simpleName
    }

    private object UploadInfosLayoutIds {

        @LayoutRes
        fun layoutRes(): Int {
            return R.layout.view_upload_infos
        }
    }

    // endregion

    // region BindingConstraintLayout

    override fun getLayoutResId(): Int {
        return UploadInfosLayoutIds.layoutRes()
    }

    override fun initViews() {
        setupStyle()
    }

    // endregion

    // region IMPLEMENTATION

    private fun setupStyle() {
        layout.let { layout ->
            layout.container.background = ShapeBuilder().rectangle()
                .strokeWidth(4)
                .strokeColor(ContextCompat.getColor(context, R.color.disabled_grey))
                .dashed()
                .cornerRadius(5f.dpToPx())
                .build()

            // With 100 steps, a 0–100 progress value moves the stepper one step per percent.
            layout.stepper.steps = 100
            layout.stepper.progressForegroundColor = R.color.white_100
        }
    }

    fun showUploadingLabel() {
        layout.let { layout ->
            layout.iconImage.visibility = VISIBLE
            layout.stepper.visibility = GONE
            layout.titleText.text = context.getString(R.string.tv_uploading)
        }
    }

    fun showProgress(progress: Int) {
        layout.let { layout ->
            layout.iconImage.visibility = GONE
            layout.stepper.visibility = VISIBLE
            // "%%" prints a literal percent sign, so a progress of 42 gives "42 %"; the digits
            // follow the default locale.
            layout.titleText.text = String.format("%d %%", progress)
            // The same value drives the stepper, animated, against the 100 steps set in
            // setupStyle.
            layout.stepper.setProgress(progress, true)
        }
    }

    // endregion
}
