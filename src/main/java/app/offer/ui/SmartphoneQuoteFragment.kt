/*
 * Runs a multi-step quote flow inside a sheet whose navigation stack comes from the quote view,
 * and drives that stack from view-model callbacks. `create` injects the view model, the quit
 * prompt and the tracker. `initViews` calls `setupView`, which starts the stack manager once,
 * seeds it with the view model's controllers, sets the step indicator and registers callbacks that
 * push, pop, present or dismiss screens. Left and center bar actions are tracked and consumed.
 * Activity results are passed on to the top view of the sheet's stack.
 */
package app.offer.ui

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.R
import app.databinding.SmartphoneQuoteBinding
import app.dialog2.ButtonSpec
import app.dialog2.DialogController
import navigation.FlowController
import app.fragment.nav.wrapFragment
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.page.DialogFactory.PageViewType
import app.quote.viewmodel.SmartphoneQuoteContract
import search.dialog.SearchDialogFragment
import app.text2.dpToPx
import app.tracking2.ClickEvent
import app.tracking2.TrackerEvent
import app.tracking2.TrackerView
import app.util3.tryOrNull
import analytics.EventHandler
import dialog.MessageDialogBuilder
import app.tree.TreeView as SearchRepoContract
import fr.melrovik.patronum.edit_text.PatronumEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation3.BackPressedListener
import navigation3.PopStrategy
import quote.delayed.DelayedListFragment
import sheet.SheetFactory
import sheet.SheetStyle
import ui.fragment.BaseBindingFragment

class SmartphoneQuoteFragment : BaseBindingFragment<SmartphoneQuoteBinding>(),
    DelayedListFragment.DetailsListener,
    BackPressedListener {
    /**
     * These fields are set only through `create`; an instance built any other way keeps them null,
     * and every `?.` call below does nothing.
     */
    private var viewModel: SmartphoneQuoteContract? = null
    /**
     * Assigned inside the `initStackManager` callback in `setupView`; until then push, pop,
     * present and dismiss do nothing.
     */
    private var sheet: FlowController? = null
    private var flowHandler: DelayedListFragment? = null
    private var dialog: app.offer.ui.QuitPrompt? = null
    private var tracker: EventHandler? = null

    companion object {

        private val TAG = SmartphoneQuoteFragment::class.java.simpleName

        fun create(
            viewModel: SmartphoneQuoteContract,
            dialog: app.offer.ui.QuitPrompt,
            tracker: EventHandler
        ): SmartphoneQuoteFragment {
            val fragment = SmartphoneQuoteFragment()
            fragment.viewModel = viewModel
            fragment.dialog = dialog
            fragment.tracker = tracker
            return fragment
        }
    }

    // region: Actions
    private fun requestToDismiss() {
        sheet?.dismiss()
    }

    private fun requestToPresentError() {
        // Shows the quit prompt in its `PlainQuit` case through this fragment's dialog host,
        // passing the tracker along.
        dialog?.show(requireContext(), QuitPrompt.QuitCase.PlainQuit, dialogHost(), tracker)
    }

    private fun requestToPushFeature(fragment: Fragment) {
        sheet?.push(fragment.wrapFragment(), true)
    }

    private fun requestToPopFeature() {
        sheet?.pop()
    }
    // endregion
    // region: Helpers

    private fun requestToPresentFeature(fragment: Fragment) {
        // Reads the nullable context once, so a detached fragment skips the presentation instead
        // of throwing as `requireContext` would.
        val context = context
        if (context != null) {
            val dialogController = DialogController(context)
            dialogController.setDialogType(
                DialogController.DialogType.NavigationType(fragment.wrapFragment())
            )
            sheet?.present(dialogController)
        }
    }

    private fun requestToPresentBottomSheetFeature(fragment: Fragment) {
        // The first argument is 20 dp converted to pixels; the built sheet is wrapped and
        // presented on top of the current flow.
        val sheetStyle = SheetStyle(
            20f.dpToPx(),
            viewType = PageViewType.FragmentViewType(fragment)
        )
        val featureSheet = SheetFactory(sheetStyle).createSheet()
        sheet?.present(featureSheet.wrapFragment())
    }

    private fun requestToRefreshProgress(progress: Int, numberOfSteps: Int) {
        // `tryOrNull` guards the binding access, so a progress update that arrives after the view
        // is gone is dropped.
        tryOrNull({ binding.smartphoneQuoteView })?.setCurrentStep(progress, numberOfSteps)
    }

    private fun requestToSearch(
        data: String?,
        searchRepository: SearchRepoContract,
        patronumEditText: PatronumEditText
    ) {
        // Builds a new field that copies title, input type and hint from the committed one; its
        // text is `data` when non-null, otherwise the committed field's text.
        val editText = PatronumEditText(requireContext()).apply {
            fieldTitle = patronumEditText.fieldTitle
            inputTypeText = patronumEditText.inputTypeText
            hint = patronumEditText.hint
            text = data ?: patronumEditText.text
        }
        SearchDialogFragment.show(dialogHost(), searchRepository, editText)
    }

    /**
     * Wires each view-model event to one action: `setOnCompleted` to the quit prompt, `setOnError`
     * to dismissing the sheet, and the fragment events to push, present or bottom-sheet
     * presentation.
     */
    private fun bindViewModelListeners() {
        viewModel?.setOnStepBack { requestToPopFeature() }
        viewModel?.setOnFragmentReady { fragment: Fragment -> requestToPushFeature(fragment) }
        viewModel?.setOnFragmentChanged { fragment: Fragment -> requestToPresentFeature(fragment) }
        viewModel?.setOnFragmentShown { fragment: Fragment ->
            requestToPresentBottomSheetFeature(
                fragment
            )
        }
        viewModel?.setOnCompleted { requestToPresentError() }
        viewModel?.setOnError { requestToDismiss() }
        viewModel?.setOnProgressChanged { progress: Int, numberOfSteps: Int ->
            requestToRefreshProgress(
                progress,
                numberOfSteps
            )
        }
        viewModel?.setOnInputCommitted { data: String?, searchRepository: SearchRepoContract, patronumEditText: PatronumEditText ->
            requestToSearch(
                data,
                searchRepository,
                patronumEditText
            )
        }
    }

    private fun setupView() {

        // Skips stack setup when a sheet already exists, so calling `initViews` again does not
        // rebuild the stack manager.
        if (sheet == null) {
            viewModel?.let { viewModel ->
                binding.smartphoneQuoteView.initStackManager(childFragmentManager) { sheetController: FlowController ->
                    this.sheet = sheetController
                    // Runs on the main dispatcher after `sheet` is stored; `animated = false`
                    // shows the first screen without a transition.
                    lifecycleScope.launch(Dispatchers.Main) {
                        sheetController.navigationController.setViewControllers(viewModel.getControllers(),
                            animated = false)
                    }
                }
            }
        }
        // Progress and listeners are applied on every call, even when the sheet already existed.
        updateProgress()
        bindViewModelListeners()
    }

    private fun updateProgress() {
        viewModel?.let { binding.smartphoneQuoteView.setCurrentStep(it.getTotal(), it.getCurrent(), false) }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_smartphone_quote


    override fun initViews() {
        setupView()
    }

    /**
     * Each read of this getter has side effects: it logs a close click and shows the quit prompt.
     * `NoPropagation` stops the event here. With no view model or current navigation, the tracker
     * view falls back to `unknown()`.
     */
    override val leftPropagation: PropagationMode get() {
        val trackerView: TrackerView =
            viewModel?.getCurrentNavigation() ?: TrackerView.FACTORY.unknown()
        tracker?.track(ClickEvent.closeEvent(trackerView))
        // Confirming the prompt closes the flow through `viewModel.close()`.
        val quitCase = QuitPrompt.QuitCase.PreventQuit(trackerView, object : ButtonSpec.ButtonClickListener {
            override fun onClick() {
                viewModel?.close()
            }
        })
        dialog?.show(requireContext(), quitCase, dialogHost(), tracker)
        return PropagationMode.NoPropagation
    }

    override fun onPageShown() {
        tracker?.track(TrackerEvent.OFFER_QUOTE_SELECT_OFFER)
    }

    /**
     * Each read logs a back click and hands back navigation to the view model, consuming the
     * event.
     */
    override val centerPropagation: PropagationMode get() {
        tracker?.track(
            ClickEvent.createBack(viewModel?.getCurrentNavigation() ?: TrackerView.FACTORY.unknown())
        )
        viewModel?.onBackPressed()
        return PropagationMode.NoPropagation
    }

    // endregion
    // region: Lifecycle
    override fun onDetailsClosed() {
        // Locks on the fragment instance, so clearing the handler and dismissing happen as one
        // step for any other block that locks on it.
        synchronized(this) {
            flowHandler = null
            requestToDismiss()
        }
    }

    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        // Returns `false` after letting the view model step back.
        viewModel?.onBackPressed()
        return false
    }

    // endregion
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        // The bar style is a message dialog built from the cancel-in-step text.
        return MessageDialogBuilder().setTextRes(R.string.cancel_popup_in_step)
            .build(navigationContext)
    }

    // overriding from BaseBindingFragment
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the view on top of the sheet's stack, so nested screens receive
        // it; nothing happens before the sheet is set.
        sheet?.navigationController?.peekView()?.onActivityResult(requestCode, resultCode, data)
    }
}
