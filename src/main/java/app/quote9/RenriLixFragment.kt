/*
 * Hosts a step-by-step flow inside a nested navigation stack and routes the form view model's
 * callbacks to navigation, search and dialog actions. The fragment must be built through create,
 * which sets the view model, dialog presenter and tracker before initViews runs. On the first
 * setupView, RenriLixView builds a FlowController, and the items from loadItems become its root
 * screens. Every navigator call is a safe call, so navigation requests arriving before that
 * callback do nothing. Close and back events are tracked, and they show a prevent-quit dialog or
 * hide progress instead of propagating.
 */
package app.quote9

import analytics.EventHandler
import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ui.fragment.BaseBindingFragment
import app.databinding.RenriLixBinding
import quote.delayed.DelayedListFragment
import quote.delayed.DelayedListFragment.DetailsListener
import app.dialog2.ButtonSpec.ButtonClickListener as NegativeActionListener
import app.dialog2.DialogController
import app.dialog2.DialogController.DialogType
import app.text2.dpToPx
import navigation.FlowController
import app.offer.view.FormView
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.view.RenriLixView
import fr.melrovik.patronum.edit_text.PatronumEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dialog.MessageDialogBuilder
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import navigation3.BackPressedListener
import navigation3.PopStrategy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView as OfferEvent
import app.page.DialogFactory.PageViewType
import app.prompt2.DialogPresenter
import app.prompt2.DialogPresenter.DialogCase
import app.prompt2.DialogPresenter.DialogCase.ErrorCase
import app.prompt2.DialogPresenter.DialogCase.PreventQuitCase
import search.dialog.SearchDialogFragment
import app.tree.TreeView as SearchRepoContract
import sheet.SheetFactory
import sheet.SheetStyle
import app.subscription.search2.SearchViewContext
import app.util3.tryOrNull
import app.fragment.nav.wrapFragment as wrap

class RenriLixFragment : BaseBindingFragment<RenriLixBinding>(), DetailsListener, BackPressedListener {

    /**
     * Assigned only inside the initFragmentStack callback; until then it is null, and setupView
     * uses that null to decide whether the stack still has to be built.
     */
    private var navigator: FlowController? = null
    private var stateHandler: DelayedListFragment? = null

    override fun getLayoutResId(): Int = LayoutId.instance.getLayoutId()

    private class LayoutId {
        fun getLayoutId(): Int = layoutId

        companion object {
            private const val layoutId: Int = R.layout.fragment_car_quote
            val instance = LayoutId()
        }
    }

    /**
     * These three are assigned only in create; when one is null, each use of it is skipped through
     * a safe call.
     */
    private var viewModel: FormView? = null
    private var dialog: DialogPresenter? = null
    private var tracker: EventHandler? = null

    companion object {
        private val TAG = RenriLixFragment::class.java.simpleName

        /**
         * The fields are set before attachLifecycleOwner runs, so the view model's safe call
         * already sees a non-null value and receives the new fragment as its owner.
         */
        fun create(viewModel: FormView, dialog: DialogPresenter, tracker: EventHandler): RenriLixFragment {
            val renriLixFragment: RenriLixFragment = RenriLixFragment()
            renriLixFragment.viewModel = viewModel
            renriLixFragment.dialog = dialog
            renriLixFragment.tracker = tracker
            renriLixFragment.viewModel?.attachLifecycleOwner(renriLixFragment)
            return renriLixFragment
        }
    }

    override fun initViews() {
        setupView()
    }

    private fun requestToDismiss() {
        navigator?.dismiss()
    }

    /**
     * Builds a new edit text for the search dialog from the context's title, input type and hint;
     * non-null data replaces the context's default text.
     */
    private fun requestToSearch(data: String?, searchRepository: SearchRepoContract, searchViewContext: SearchViewContext) {
        val text = PatronumEditText(requireContext()).apply {
            fieldTitle = searchViewContext.fieldTitle
            inputTypeText = searchViewContext.inputTypeText
            hint = searchViewContext.hint
            text = data ?: searchViewContext.text
        }
        SearchDialogFragment.show(dialogHost(), searchRepository, text)
    }

    /**
     * Copies the configuration of an existing edit text into a fresh one, so the field on screen
     * is not handed to the dialog.
     */
    private fun requestToSearchPatronum(data: String?, searchRepository: SearchRepoContract, view: PatronumEditText) {
        val text = PatronumEditText(requireContext()).apply {
            fieldTitle = view.fieldTitle
            inputTypeText = view.inputTypeText
            hint = view.hint
            text = data ?: view.text
        }
        SearchDialogFragment.show(dialogHost(), searchRepository, text)
    }

    private fun requestToPushFeature(fragment: Fragment) {
        navigator?.push(fragment.wrap(), true)
    }

    /**
     * Returns early when the fragment is detached. A DialogFragment is wrapped and presented
     * as-is, while any other fragment is first placed inside a DialogController with a navigation
     * dialog type.
     */
    private fun requestToPresentFeature(fragment: Fragment) {
        val context = context ?: return
        if (fragment is DialogFragment) {
            navigator?.present(fragment.wrap())
        } else {
            DialogController(context).also {
                it.setDialogType(DialogType.NavigationType(fragment.wrap()))

                navigator?.present(it)
            }
        }
    }

    private fun requestToPresentError() {
        val dialogCase: DialogCase = ErrorCase()
        dialog?.show(requireContext(), dialogCase, dialogHost(), tracker)
    }

    private fun requestToPopFeature() {
        navigator?.pop()
    }

    private fun requestToPresentBottomSheetFeature(fragment: Fragment) {
        // The 20dp corner radius is converted to pixels for the current screen density.
        val sheetStyle = SheetStyle(radiusPx = dpToPx(20f), viewType = PageViewType.FragmentViewType(fragment))
        val factory = SheetFactory(sheetStyle)

        val bottomSheet = factory.createSheet()
        navigator?.present(bottomSheet.wrap())
    }

    private fun requestToRefreshProgress(index: Int, count: Int) {
        // tryOrNull covers binding access when no view exists, so a progress update arriving then
        // is dropped rather than thrown.
        tryOrNull { getRenriLixView() }?.updateStepper(index, count)
    }

    private fun getRenriLixView(): RenriLixView {
        return binding.renriLixView
    }

    /**
     * Runs on every setupView, registering the handlers again on the same view model; if no view
     * model was given, nothing is bound.
     */
    private fun bindViewModelCallbacks() {
        viewModel?.run {
            setOnClose(::requestToPopFeature)
            setOnItemSelected(::requestToPushFeature)
            setOnResult(::requestToPresentFeature)
            setOnItemClick(::requestToPresentBottomSheetFeature)
            setOnRetry(::requestToPresentError)
            setOnRefresh(::requestToDismiss)
            setOnRangeChanged(::requestToRefreshProgress)
            setOnTextChanged(::requestToSearch)
            setOnEditTextChanged(::requestToSearchPatronum)
        }
    }

    /**
     * Setups initial view state.
     */
    private fun setupView() {
        // The stack is built only once per fragment instance; later initViews calls keep the
        // existing navigator and only refresh the stepper and callbacks.
        if (navigator == null) {
            viewModel?.run {
                getRenriLixView().initFragmentStack(childFragmentManager) { flowController ->
                    navigator = flowController

                    // loadItems runs in the fragment's lifecycle scope on the main thread, and its
                    // result replaces the root screens without animation.
                    lifecycleScope.launch(Dispatchers.Main) {
                        flowController.navigationController.setViewControllers(loadItems(), false)
                    }
                }
            }
        }
        // The stepper is drawn from the view model's current index and count before callbacks are
        // bound, so the first state does not depend on an update event.
        renderProgress()
        bindViewModelCallbacks()
    }

    private fun renderProgress() {
        viewModel?.run {
            getRenriLixView().updateStepper(currentIndex = index, numberOfSteps = count, animate = false)
        }
    }

    /*
    *********************************
    *   DetailsListener overriding  *
    *********************************
    */
    override val centerPropagation: PropagationMode get() {
        // Falls back to a default tracker view when there is no view model or its filter is null,
        // so a close event is still tracked.
        val filter = viewModel?.filter ?: OfferEvent.createDefault()

        tracker?.track(ClickEvent.closeEvent(filter))

        // The dialog's negative action shows progress again on the view model.
        val dialogCase: DialogCase = PreventQuitCase(
            message = R.string.prevent_quit_message,
            fromView = filter,
            negativeCompletion = NegativeActionListener {
                viewModel?.showProgress()
            }
        )

        dialog?.show(requireContext(), dialogCase, dialogHost(), tracker)
        // NoPropagation keeps the close action from going further; the dialog is what follows from
        // it.
        return PropagationMode.NoPropagation
    }

    override val leftPropagation: PropagationMode get() {
        // Tracks a back event with the same filter fallback as the close action, then hides
        // progress.
        tracker?.track(ClickEvent.createBack(viewModel?.filter ?: OfferEvent.createDefault()))
        viewModel?.hideProgress()
        return PropagationMode.NoPropagation
    }

    /**
     * Clears the details handler before dismissing the whole nested flow.
     */
    override fun onDetailsClosed() {
        stateHandler = null
        requestToDismiss()
    }

    /*
    ******************************************
    *   BackPressedListener callbacks impl   *
    ******************************************
    */
    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        viewModel?.hideProgress()
        return false
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        // The navigation bar style is a message dialog built from the confirm-exit text.
        return MessageDialogBuilder()
            .setTextRes(R.string.confirm_exit)
            .build(navigationContext)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to the top screen of the nested stack; before the stack exists, nothing is
        // forwarded.
        navigator?.navigationController?.peekView()?.onActivityResult(requestCode, resultCode, data)
    }
}
