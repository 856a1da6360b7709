/*
 * A screen view that shows a scrolling list with a title, two seniority pickers and a
 * never-insured button, plus an action button and a close button. It acts as the listener for both
 * list models, so picker changes and the never-insured click pass through it to one
 * SeniorityListener, each tagged with this view. renderState rebuilds the list from the given
 * state and enables the action button only when the state is valid.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.renvoNix.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.databinding.AbstractEpoxyRecyclerBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import app.garnemex.seniority2.MQRenvoNixViewState as RenvoNixViewState
import widgets.titleView

class MQRenvoNixView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : BindingConstraintLayout<AbstractEpoxyRecyclerBinding>(context, attrs),
    SeniorityPickersModel.PickersListener, NeverInsuredModel.NeverInsuredListener {

    /**
     * When this is null, every event from the buttons and pickers is dropped without effect.
     */
    var listener: SeniorityListener? = null

    companion object {
        private val TAG = MQRenvoNixView::class.java.simpleName
    }

    override fun getLayoutResId() = LayoutRes.layoutResId()

    private object LayoutRes {
        private val LAYOUT_RES_ID = R.layout.view_m_q_insurance_seniority

        fun layoutResId() = LAYOUT_RES_ID
    }


    override fun initViews() {
        setupViews()
    }

    private fun setupViews() {
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // Method references route both clicks to the private handlers below, which drop the
        // clicked view and pass this screen to the listener.
        layout.actionButton.setOnClickListener(::onActionClick)
        layout.closeButton.setOnClickListener(::onCloseClick)
    }

    /**
     * The value is already an Int or null: the pickers model turns non-numeric picker text into
     * null before this is called.
     */
    override fun onMotoValueChanged(value: Int?, from: SeniorityPickersModel) {
        listener?.onMotoSeniorityChanged(value, this)
    }

    override fun onCarValueChanged(value: Int?, from: SeniorityPickersModel) {
        listener?.onCarSeniorityChanged(value, this)
    }

    override fun onNeverInsuredClicked(from: NeverInsuredModel) {
        listener?.onNeverInsuredSelected(this)
    }

    fun renderState(state: RenvoNixViewState) {
        // Each call rebuilds the whole list. The fixed ids 1, 2 and 4 keep the same model identity
        // across renders, so the list can match old and new items.
        layout.recyclerView.withModels {

            titleView {
                id(1)
                textRes(state.viewData.title)
            }

            seniorityPickers(context, state.viewData.description) {
                id(2)
                // Both pickers get the same item list, state.viewData.list. Only the selected
                // value differs between the moto and car pickers.
                this.motoItems(state.viewData.list)
                this.selectedCarItem(state.viewData.selectedCarMonth)

                this.carItems(state.viewData.list)
                this.selectedMotoItem(state.viewData.selectedMotoMonth)

                this.listener(this@MQRenvoNixView)
            }

            neverInsured {
                id(4)
                listener(this@MQRenvoNixView)
            }
        }

        // The button state follows the latest rendered state, so it must be re-rendered after each
        // change for the button to update.
        layout.actionButton.isEnabled = state.isValid


    }

    private fun onActionClick(clickedView: View) {
        listener?.onContinueClicked(this)
    }

    private fun onCloseClick(clickedView: View) {
        listener?.onBackClicked(this)
    }

    interface SeniorityListener {
        fun onMotoSeniorityChanged(value: Int?, from: MQRenvoNixView)
        fun onContinueClicked(from: MQRenvoNixView)
        fun onNeverInsuredSelected(from: MQRenvoNixView)
        fun onCarSeniorityChanged(value: Int?, from: MQRenvoNixView)
        fun onBackClicked(from: MQRenvoNixView)
    }

}
