/*
 * Shows a date-picker screen whose state and actions belong to a DatePickerBaseViewModel handed in
 * through create. The layout's end-date view reports date changes and clearing back to this
 * fragment, which forwards both to that view model. The view model's viewState is collected while
 * the view is started and bound into the same end-date view.
 */
package app.ui.belroren

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.BelrorenEndDateBinding
import app.datepicker.viewmodel.DatePickerBaseViewModel
import dialog.MessageDialogBuilder
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.service.belroren.endDate.view.BelrorenEndDateView
import java.util.Date
import kotlinx.coroutines.launch
import ui.fragment.BaseBindingFragment

class BelrorenEndDateFragment : BaseBindingFragment<BelrorenEndDateBinding>(),
    BelrorenEndDateView.Listener {

    private var listener: DatePickerBaseViewModel? = null

    private object Resources {
        @LayoutRes
        fun getLayoutResId() = R.layout.fragment_belroren_end_date

        @StringRes
        fun getTitleResId() = R.string.belroren_declare_departure_date
    }

    companion object {

        private val TAG = BelrorenEndDateFragment::class.java.simpleName

        /**
         * Use this factory: the view model lives only in a plain field, so a fragment built any
         * other way has a null listener and every forward is a no-op.
         */
        fun create(viewModel: DatePickerBaseViewModel): BelrorenEndDateFragment {
            return BelrorenEndDateFragment().apply {
                this.listener = viewModel
            }
        }
    }

    override fun getNavigationBarStyle(navigationContext: Context) =
        MessageDialogBuilder()
            .setTextRes(Resources.getTitleResId())
            .build(context = navigationContext)

    override fun getLayoutResId(): Int = Resources.getLayoutResId()

    override fun initViews() {
        binding.endDateView.listener = this
    }

    override fun initListeners() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled below it, so
            // bindState only runs while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                listener?.viewState?.collect {
                    binding.endDateView.bindState(it)
                }
            }
        }
    }

    override fun onDateChanged(date: Date) {
        listener?.onDateSelected(date)
    }

    /**
     * Clearing the date reaches the view model as a confirm, not as a date change.
     */
    override fun onClearDate() {
        listener?.onConfirm()
    }
}
