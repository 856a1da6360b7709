/*
 * Shows a start-date form in which a date spinner is bounded and preset from a
 * BelrorenStartDateViewState, and forwards user actions to an optional DateSelectionListener. A
 * date picked in the spinner reaches the listener as onDateChosen, while the submit button only
 * asks the listener for a picker through onPickerRequested. Setup registers this view as the
 * spinner's listener, pads the scroll view clear of the bottom container, and wires the button.
 * bindState can then be called repeatedly to refresh the title, the bounds, the selected date and
 * whether the button is enabled.
 */
package fr.melrovik.app.views.bradaRo.tabs.service.belroren.startDate.view

import android.content.Context
import android.util.AttributeSet
import app.databinding.DateSpinnerFormBaseBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import fr.melrovik.app.views.common.DateSpinnerView
import fr.melrovik.patronum.pickers.date.DatePickerView
import belroren.startdate.BelrorenStartDateViewState
import models.DateSpinnerUtil.handle
import app.helpers.LayoutUtils
import java.util.Date

class BelrorenStartDateView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : BindingConstraintLayout<DateSpinnerFormBaseBinding>(context, attrs),
        DateSpinnerView.Listener
{
    //region VARS
    // ---------------------------------------------------------------------------------------------

    var listener: DateSelectionListener? = null

    //endregion
    // ---------------------------------------------------------------------------------------------
    //region CONFIG
    //---------------------------------------------------------------------------------------------

    private object LayoutConfig
    {
        val layoutId = R.layout.view_belroren_start_date
    }

    override fun getLayoutResId(): Int =
            LayoutConfig.layoutId

    //endregion
    //---------------------------------------------------------------------------------------------
    //region VIEW SETUP
    //---------------------------------------------------------------------------------------------

    override fun initViews()
    {
        initViews5()
    }

    //endregion
    //---------------------------------------------------------------------------------------------
    //region PRIVATE
    //---------------------------------------------------------------------------------------------

    private fun setupDateClick()
    {
        // This click carries no date; it only requests the picker.
        layout.submitButton.setOnClickListener {
            listener?.onPickerRequested()
        }
    }

    // Keeps the scroll content clear of the bottom container, waiting for its layout if needed
    private fun adjustPadding()
    {
        // A height of 0 means the container has not been laid out yet, so the method reschedules
        // itself for after layout instead of applying zero padding.
        if (layout.container.height == 0)
        {
            LayoutUtils.whenLaidOut(layout.container) {
                adjustPadding()
            }
        }
        else
        {
            // Only the bottom padding changes; for example, a 120px-tall container gives the
            // scroll view 120px of bottom padding.
            layout.scrollView.setPadding(
                    layout.scrollView.paddingLeft,
                    layout.scrollView.paddingTop,
                    layout.scrollView.paddingRight,
                    layout.container.height)
        }
    }

    private fun initViews5()
    {
        // The view becomes the spinner's listener so that spinner selections and cancellations
        // come back through onDateSelected and onCancelled.
        layout.dateSpinner.listener = this

        adjustPadding()
        setupDateClick()
    }

    //endregion
    // ---------------------------------------------------------------------------------------------
    //region INTERFACE
    // ---------------------------------------------------------------------------------------------

    override fun onDateSelected(date: Date)
    {
        // Forwards the spinner's date unchanged to the external listener.
        listener?.onDateChosen(date)
    }

    override fun onCancelled()
    {
        handle(this)
    }

    fun bindState(state: BelrorenStartDateViewState)
    {
        layout.titleView.setTextFromResId(R.string.belroren_start_view_screen_title)

        // The bounds and the Normal mode are set before applyDate, so the selected date is applied
        // after the current limits are in place.
        layout.dateSpinner.minDate = state.viewData.minDate
        layout.dateSpinner.maxDate = state.viewData.maxDate
        layout.dateSpinner.mode = DatePickerView.Mode.Normal
        layout.dateSpinner.applyDate(state.viewData.selectedDate)

        // The submit button is enabled only when the state reports itself valid.
        layout.submitButton.isEnabled = state.isValid
    }

    //endregion
    // ---------------------------------------------------------------------------------------------
    //region COMPANION
    // ---------------------------------------------------------------------------------------------

    companion object
    {
        private val tag: String = BelrorenStartDateView::class.java.simpleName
    }

    //endregion
    // ---------------------------------------------------------------------------------------------
    //region SUB-CLASSES
    // ---------------------------------------------------------------------------------------------

    interface DateSelectionListener
    {
        fun onDateChosen(date: Date)
        fun onPickerRequested()
    }

    //endregion
    // ---------------------------------------------------------------------------------------------
} // end class
