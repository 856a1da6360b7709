/*
 * Hosts a booking flow whose pages live in an embedded FlowController, built from the pages the
 * view model loads and attached to the stepper view. The factory injects the view model, dialog
 * presenter and navigation options before the fragment is shown. The view model then drives
 * navigation through the callbacks bound in observeViewModel: push, pop, present as a dialog, show
 * an error, dismiss and update progress. Navigation-bar actions go to the view model or a
 * quit-confirmation dialog and return NoPropagation, and activity results are passed to the top
 * page of the embedded flow.
 */
package bookAppointment

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import appointment3.AppointmentError
import app.assistance.dialog.AssistanceDialogPresenter
import ui.fragment.BaseBindingFragment
import app.booking2.BookAppointmentBaseViewModel
import app.databinding.BookAppointmentBinding
import navigation.FlowController
import fr.melrovik.app.R
import fr.melrovik.app.views.common.stepper.StepperBaseView
import app.fragment.nav.FragmentWrappers
import dialog.MessageDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import navigation3.BackPressedListener
import navigation3.PopStrategy
import app.dialog2.ButtonSpec
import app.dialog2.DialogController
import app.util3.tryOrNull
/**
 * Fragment that holds views for appointment booking feature.
 * <p> This fragment also serves as the controller responding to actions by the [StepperBaseView].
 * Appointment pages that are part of the booking flow are presented within the booking view using an embedded
 * navigation controller, which this fragment uses to control the sequence of these pages.
 */
class BookAppointmentFragment : BaseBindingFragment<BookAppointmentBinding>(), BackPressedListener {

    companion object {
        private val TAG = BookAppointmentFragment::class.java.simpleName

        /**
         * Dependencies are set as fields, not fragment arguments, so they exist only on this
         * instance. attachLifecycleOwner runs after viewModel is assigned, so it reaches the given
         * model.
         */
        fun create(flowViewModel: BookAppointmentBaseViewModel,
                        dialog: AssistanceDialogPresenter,
                        navigationOptions: NavigationOptions
        ): BookAppointmentFragment {
            val bookAppointmentFragment = BookAppointmentFragment()
            bookAppointmentFragment.viewModel = flowViewModel
            bookAppointmentFragment.dialog = dialog
            bookAppointmentFragment.navigationOptions = navigationOptions
            bookAppointmentFragment.viewModel?.attachLifecycleOwner(bookAppointmentFragment)
            return bookAppointmentFragment
        }
    }

    /**
     * When showBack is false, the navigation bar's first button still appears if the view model
     * reports it can go back.
     */
    data class NavigationOptions(val showBack: Boolean = true)

    private var viewModel: BookAppointmentBaseViewModel? = null
    private var navigator: FlowController? = null
    private var dialog: AssistanceDialogPresenter? = null
    private var navigationOptions: NavigationOptions = NavigationOptions()

    override fun initViews() {
        loadContent()
    }

    override fun getLayoutResId(): Int {
        return LayoutHolder.layoutId
    }

    private fun dismiss() {
        navigator?.dismiss(true)
    }

    private fun pushFeature(fragment: Fragment) {
        navigator?.push(FragmentWrappers.wrapFragment(fragment), true)
        navigationController()?.finishAll()
    }

    private fun popFeature() {
        navigator?.pop(true)
        navigationController()?.finishAll()
    }

    private fun presentFeature(fragment: Fragment) {
        context?.let { context ->
            val dialogController = DialogController(context).apply {
                setDialogType(DialogController.DialogType.NavigationType(FragmentWrappers.wrapFragment(fragment)))
            }
            navigator?.present(dialogController)
        }
    }

    /**
     * Returns without showing anything when the fragment has no context or no navigation
     * controller. The when covers both error cases, so each one maps to its own string.
     */
    private fun showError(error: AppointmentError) {
        val context = context ?: return
        val navigationController = navigationController() ?: return
        val message = when(error) {
            AppointmentError.Generic -> requireContext().getString(R.string.generic_error)
            AppointmentError.NoAvailableSlot -> requireContext().getString(R.string.no_available_slot)
        }
        dialog?.show(context, AssistanceDialogPresenter.DialogCase.ErrorCase(message), navigationController)
    }

    private fun updateProgress(currentIndex: Int, stepCount: Int) {
        // tryOrNull keeps a progress callback from failing when the binding cannot be read, for
        // example after the view is gone.
        tryOrNull { binding.bookAppointmentView }?.setStepProgress(currentIndex, stepCount)
    }

    private fun observeViewModel() {
        // Rebound on every loadContent call, so each callback targets this fragment's current
        // view.
        viewModel?.completeCallback = ::popFeature
        viewModel?.pageCallback = ::pushFeature
        viewModel?.resultCallback = ::presentFeature
        viewModel?.errorCallback = ::showError
        viewModel?.dismissCallback = ::dismiss
        viewModel?.progressCallback = ::updateProgress
    }

    private fun loadContent() {
        // Null on the first view creation, so pages are loaded. When the view is recreated, the
        // existing embedded controller is attached again and the pages are not reloaded.
        if (navigator == null) {
            viewModel?.let { viewModel ->
                // Builds the embedded flow once, filled with the pages loaded by the view model
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    val topLevelNavigator = FlowController()
                    val viewModelNavigator = topLevelNavigator.navigationController
                    val pages = viewModel.loadPages()
                    viewModelNavigator.setViewControllers(pages, false)
                    binding.bookAppointmentView
                        .attachFragment(topLevelNavigator.navigationController, childFragmentManager)
                    // Set only after the pages are attached, so the else branch never reattaches a
                    // flow that is still half built.
                    navigator = topLevelNavigator
                }
            }
        } else {
            navigator?.let { binding.bookAppointmentView.attachFragment(it.navigationController, childFragmentManager) }
        }
        // Runs at once with the view model's current values and no animation. On the first pass
        // this is before the pages finish loading.
        refreshProgress()
        observeViewModel()
    }

    private fun refreshProgress() {
        viewModel?.let {
            binding.bookAppointmentView.setStepProgress(it.stepCount, it.currentIndex, animate = false)
        }
    }

    private object LayoutHolder {
        val layoutId = R.layout.fragment_book_appointment
    }

    /**
     * Reading this value has a side effect: each read shows the prevent-quit dialog, and
     * confirming it calls finishFlow. NoPropagation keeps the event from going further.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        dialog?.show(
            requireContext(),
            AssistanceDialogPresenter.DialogCase.PreventQuitCase (
                object : ButtonSpec.ButtonClickListener {
                    override fun onClick() {
                        viewModel?.finishFlow()
                    }
                }
            ),
            navigationController = requireNavigationController()
        )
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Reading this value hands the back action to the view model, which decides whether to pop a
     * page or leave.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onBackPressed()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun onBackPressedEvent(type: PopStrategy?): Boolean {
        viewModel?.onBackPressed()
        return false
    }

    override fun getNavigationBarStyle(context: Context): NavigationBarStyle {
        // A missing view model counts as not able to go back. For example, showBack false with
        // canGoBack false hides the first button.
        val canGoBack = viewModel?.canGoBack() ?: false
        return MessageDialogBuilder()
            .setTextRes(R.string.book)
            .setShowFirstButton(navigationOptions.showBack || canGoBack)
            .build(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the top page of the embedded flow gets the result, and the null-safe chain skips
        // this until the flow has been built.
        navigator?.navigationController?.peekView()?.onActivityResult(requestCode, resultCode, data)
    }
}
