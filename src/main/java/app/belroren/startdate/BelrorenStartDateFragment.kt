/*
 * Shows a start date view in a bound fragment, forwards the view's date choices and picker
 * requests to a DatePickerViewModel, and renders the model's state back into the view. The model
 * is set only through newInstance. A fragment built any other way, including one recreated by the
 * system, has a null presenter, so every forward is skipped and no state is collected.
 */
package app.belroren.startdate

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.R
import app.databinding.BelrorenStartDateBinding
import datepicker.DatePickerViewModel
import dialog.MessageDialogBuilder
import fr.melrovik.app.views.bradaRo.tabs.service.belroren.startDate.view.BelrorenStartDateView
import kotlinx.coroutines.launch
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import java.util.Date
import ui.fragment.BaseBindingFragment

class BelrorenStartDateFragment :
    BaseBindingFragment<BelrorenStartDateBinding>(),
    BelrorenStartDateView.DateSelectionListener {

    /**
     * Not stored in arguments or saved state, so it does not survive the fragment being rebuilt.
     */
    private var presenter: DatePickerViewModel? = null

    override fun getLayoutResId(): Int = R.layout.fragment_belroren_start_date

    override fun initViews() {
        // Registers this fragment as the view's listener so onDateChosen and onPickerRequested
        // receive its callbacks.
        binding.startDateView.listener = this
    }

    override fun initListeners() {
    }

    override fun onDateChosen(date: Date) {
        presenter?.onDateSelected(date)
    }

    override fun onPickerRequested() {
        // A picker request confirms the current selection through the model instead of opening a
        // picker here.
        presenter?.onConfirm()
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        // Builds the style with the context passed in, not the fragment's own context, using the
        // missing-title text.
        return MessageDialogBuilder()
            .setTextRes(R.string.belroren_date_picker_title_missing_dialog)
            .build(navigationContext)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on return, so the binding is only updated while the view is started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter?.state?.collect {
                    binding.startDateView.bindState(it)
                }
            }
        }
    }

    companion object Factory {

        private val TAG = BelrorenStartDateFragment::class.java.simpleName

        fun newInstance(
            viewModel: DatePickerViewModel,
        ): BelrorenStartDateFragment {
            val fragment = BelrorenStartDateFragment()
            fragment.presenter = viewModel
            return fragment
        }

    }
}
