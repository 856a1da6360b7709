/*
 * Lets the user pick an end date with a date spinner inside a scroll view, under a title, helper
 * text and a confirm button. bindState pushes the allowed range, the selected date and the
 * validity from BelrorenEndDateViewState into the views. Spinner picks come back through
 * onDateSelected and are passed on as onDateChanged, and the confirm button reports onClearDate.
 * At init the view registers itself as the spinner's listener and pads the scroll view's bottom by
 * the content height, waiting for layout while that height is zero.
 */
package fr.melrovik.app.views.bradaRo.tabs.service.belroren.endDate.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.LayoutRes
import app.databinding.DateSpinnerFormBinding
import models.DateSpinnerUtil
import belroren.enddate.BelrorenEndDateViewState
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import fr.melrovik.app.views.common.DateSpinnerView
import fr.melrovik.patronum.pickers.date.DatePickerView
import java.util.Date
import app.helpers.LayoutUtils

class BelrorenEndDateView(
    context: Context,
    attrs: AttributeSet
) : BindingConstraintLayout<DateSpinnerFormBinding>(context, attrs), DateSpinnerView.Listener {

    private object LayoutIdHolder {
        @LayoutRes val layoutId: Int = R.layout.view_belroren_end_date
    }

    override fun onDateSelected(date: Date) {
        listener?.onDateChanged(date)
    }

    override fun onCancelled() {
        DateSpinnerUtil.handle(this)
    }

    interface Listener {
        fun onDateChanged(date: Date)
        fun onClearDate()
    }

    companion object {
        private val TAG: String = BelrorenEndDateView::class.java.simpleName
    }

   /**
    * Set by the owner to get date changes and confirm clicks; while null, every callback is
    * dropped.
    */
   var listener: Listener? = null

    override fun getLayoutResId(): Int = LayoutIdHolder.layoutId

    override fun initViews() {
        setupViews()
    }

    private fun setupViews() {
        // Without this, spinner picks would never reach onDateSelected.
        layout.dateSpinner.listener = this
        updatePadding()
        setupClickListener()
    }

    private fun setupClickListener() {
        layout.confirmButton.setOnClickListener { onDateClick(it) }
    }

    /**
     * The confirm button is wired to onClearDate; the chosen date is reported only through
     * onDateSelected.
     */
    private fun onDateClick(view: View) {
        listener?.onClearDate()
    }

    // Until the content has been laid out its height is unknown, so retry once layout is done
    private fun updatePadding() {
        if (layout.contentLayout.height == 0) {
          // The callback calls updatePadding again, so the height is checked anew; if it is still
          // zero, it waits for another layout pass.
          LayoutUtils.whenLaidOut(layout.contentLayout) {
              updatePadding()
          }
        } else {
            applyPaddingAfterLayout()
        }
    }

    /**
     * Bottom padding equals the content height; for example, content 300 px tall gives the scroll
     * view 300 px of bottom padding, while the left, top and right padding keep their values.
     */
    private fun applyPaddingAfterLayout() {
        layout.scrollView.setPadding(
            layout.scrollView.paddingLeft,
            layout.scrollView.paddingTop,
            layout.scrollView.paddingRight,
            layout.contentLayout.height
        )
    }

    fun bindState(state: BelrorenEndDateViewState) {
        // Title and mode are set again on every bind, so bindState can be called repeatedly with
        // new states.
        layout.titleView.setTextFromResId(R.string.validation_modal_title_view_end_date_selector)
        layout.dateSpinner.minDate = state.viewData.minDate
        layout.dateSpinner.maxDate = state.viewData.maxDate
        layout.dateSpinner.mode = DatePickerView.Mode.Normal
        layout.dateSpinner.applyDate(state.viewData.selectedDate)
        // availableDays is shown through plain toString, with no formatting.
        layout.helperText.text = state.viewData.availableDays.toString()
        // The confirm button is enabled only while the state reports isValid.
        layout.confirmButton.isEnabled = state.isValid
    }
}
