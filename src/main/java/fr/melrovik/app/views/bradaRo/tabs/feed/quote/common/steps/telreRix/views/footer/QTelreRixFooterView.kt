/*
 * Provides a footer with two buttons and passes their clicks to a listener. A click on
 * submitButton is reported as onPrimaryClick, and a click on primaryButton as onSecondaryClick.
 * While submitButton shows its loading state, primaryButton is disabled. It is enabled again by
 * showResult or setPrimaryLabel.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.steps.telreRix.views.footer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.databinding.SpinnerButtonsBinding
import app.quote.eligibility.QTelreRixViewData as EligibilityViewData
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout

class QTelreRixFooterView(context: Context, attrs: AttributeSet) : BindingLinearLayout<SpinnerButtonsBinding>(context, attrs) {

    interface Listener {
        fun onPrimaryClick(from: QTelreRixFooterView)
        fun onSecondaryClick(from: QTelreRixFooterView)
    }

    var listener: Listener? = null

    //region LIFECYCLE
    override fun getLayoutResId(): Int {
        return R.layout.view_q_mobile_eligibility_footer_view
    }

    override fun initViews() {
        bindClickListeners()
    }
    //endregion

    fun setup(viewState: EligibilityViewData) {
        // The label changes only when the state supplies a rightButtonText resource id. Otherwise
        // the text set by the layout stays.
        viewState.state.rightButtonText?.let { setPrimaryLabelRes(it) }
        // A mandatory step hides primaryButton, which leaves only submitButton to move forward.
        layout.primaryButton.visibility = if (viewState.isMandatoryStep) View.GONE else View.VISIBLE
    }

    //region PUBLIC
    fun setPrimaryLabel(text: String?, completion: (() -> Unit)?) {
        // resetAnimation is given the new text and completion, and the earlier call to
        // showPrimaryLoading is undone by enabling primaryButton again.
        layout.submitButton.resetAnimation(text, completion)
        layout.primaryButton.isEnabled = true
    }

    fun setPrimaryLabelRes(text: Int) {
        layout.submitButton.setButtonText(context.getString(text))
    }

    fun showPrimaryLoading() {
        layout.submitButton.startLoading()
        // Disabling primaryButton during loading stops onSecondaryClick from firing while a
        // request is in progress.
        layout.primaryButton.isEnabled = false
    }

    fun showResult(error: Boolean, onNewTextSet: (() -> Unit)?) {
        layout.submitButton.stopAnimation(error, onNewTextSet)
        layout.primaryButton.isEnabled = true
    }
    //endregion

    //region PRIVATE
    private fun bindClickListeners() {
        // Note the mapping: primaryButton leads to onSecondaryClick, and submitButton leads to
        // onPrimaryClick.
        layout.primaryButton.setOnClickListener { button -> onSecondaryButtonClick(button) }
        layout.submitButton.setOnClickListener { button -> onPrimaryButtonClick(button) }
    }

    private fun onSecondaryButtonClick(button: View) {
        listener?.onSecondaryClick(this)
    }

    private fun onPrimaryButtonClick(button: View) {
        listener?.onPrimaryClick(this)
    }


    //endregion
}
