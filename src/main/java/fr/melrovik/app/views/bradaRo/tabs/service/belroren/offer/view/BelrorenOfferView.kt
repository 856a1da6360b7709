/*
 * Shows a price offer card with markdown message and caption texts and three buttons whose clicks
 * go to Listener. bindState passes the monthly, yearly and saving prices to offerCardView, then
 * acts on the animation state. Idle changes nothing. Estimation runs updateSubmitState, which
 * locks or unlocks both buttons and sets the card to Loading or Update. Validation runs
 * updateSubmitButton, which drives the animation of loadingButton.
 */
package fr.melrovik.app.views.bradaRo.tabs.service.belroren.offer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.LayoutRes
import app.databinding.BelrorenOfferCardBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import app.ui.offerstate.OfferViewState
import app.markdown2.markdown
import belroren.BelrorenOfferViewState
import belroren.BelrorenOfferViewState.AnimationState.RunState

class BelrorenOfferView(
    context: Context,
    attrs: AttributeSet
) : BindingConstraintLayout<BelrorenOfferCardBinding>(context, attrs) {

    private object LayoutIdHolder {
        @LayoutRes val layoutId: Int = R.layout.view_belroren_offer
    }

    interface Listener {
        fun onSubmit()
        fun onSecondaryAction()
        fun onPrimaryAction()
    }

    companion object {
        private val TAG: String = BelrorenOfferView::class.java.simpleName
    }

   /**
    * While null, every button click is ignored.
    */
   var listener: Listener? = null

    override fun getLayoutResId(): Int = LayoutIdHolder.layoutId

    override fun initViews() {
        bindViews()
    }

    /**
     * Start disables both buttons and sets the card to Loading; Stop and Error alike set it back
     * to Update and re-enable both buttons.
     */
    private fun updateSubmitState(state: RunState) {
        when (state) {
            RunState.Start -> {
                layout.loadingButton.isEnabled = false
                layout.submitButton.isEnabled = false
                layout.offerCardView.setState(OfferViewState.ViewStatus.Loading)
            }
            RunState.Stop, RunState.Error  ->  {
                layout.offerCardView.setState(OfferViewState.ViewStatus.Update)
                layout.loadingButton.isEnabled = true
                layout.submitButton.isEnabled = true
            }
        }
    }

    private fun bindViews() {
     layout.messageText.markdown(context, context.getString(R.string.belroren_offer_validation_message))
     layout.captionText.markdown(context, context.getString(R.string.belroren_offer_validation_caption))
     // closeButton maps to onPrimaryAction, submitButton to onSecondaryAction and loadingButton to
     // onSubmit.
     layout.closeButton.setOnClickListener { onPrimaryClick(it) }
     layout.submitButton.setOnClickListener { onSecondaryClick(it) }
     layout.loadingButton.setOnClickListener { onSubmitClick(it) }
    }

    private fun onSecondaryClick(view: View) {
        listener?.onSecondaryAction()
    }

    private fun onSubmitClick(view: View) {
        listener?.onSubmit()
    }

    private fun onPrimaryClick(view: View) {
        listener?.onPrimaryAction()
    }

    /**
     * Leaves the card state alone. Stop enables submitButton at once, and the reset runs from the
     * stopAnimation callback; Error leaves submitButton as it was until that callback resets the
     * animation and enables it.
     */
    private fun updateSubmitButton(state: RunState) {
        when(state) {
            RunState.Start -> {
                layout.submitButton.isEnabled = false
                layout.loadingButton.startLoading()
            }
            RunState.Stop -> {
                layout.submitButton.isEnabled = true
                layout.loadingButton.stopAnimation { resetSubmitButton() }
            }
            RunState.Error -> {
                layout.loadingButton.stopAnimation { resetSubmitButtonAndEnable() }
            }
        }
    }

    private fun resetSubmitButton() {
        layout.loadingButton.resetAnimation()
    }

    private fun resetSubmitButtonAndEnable() {
        resetSubmitButton()
        layout.submitButton.isEnabled = true
    }

    /**
     * Prices are bound on every call, whatever the animation state.
     */
    fun bindState(state: BelrorenOfferViewState) {
        state.viewData.let { viewData ->
            layout.offerCardView.bindPrices(
                monthlyPrice = viewData.monthlyPrice,
                yearlyPrice = viewData.yearlyPrice,
                costSaving = viewData.costSaving
            )
        }

        when (val animationState = state.animationState) {
            // Buttons and card stay as the previous state left them.
            BelrorenOfferViewState.AnimationState.Idle -> {

            }
            is BelrorenOfferViewState.AnimationState.Estimation -> {
                updateSubmitState(animationState.state)
            }
            is BelrorenOfferViewState.AnimationState.Validation -> {
                updateSubmitButton(animationState.state)
            }
        }

    }
}
