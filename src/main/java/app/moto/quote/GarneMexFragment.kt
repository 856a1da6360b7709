package app.moto.quote

import analytics.EventHandler
import android.content.Context
import android.content.Intent
import app.databinding.GarneMexBinding
import app.dialog2.ButtonSpec
import app.dialog2.DialogController
import app.fragment.nav.FragmentWrappers
import navigation.FlowController
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.prompt2.DialogPresenter
import search.dialog.SearchDialogFragment
import app.text2.dpToPx
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.util3.tryOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import dialog.MessageDialogBuilder
import fr.melrovik.app.R
import app.tree.TreeView as SearchRepoContract
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.view.GarneMexView
import app.subscription.search2.SearchViewContext
import fr.melrovik.patronum.edit_text.PatronumEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import garnemex.viewmodel.BaseOfferView
import navigation3.BackPressedListener
import navigation3.PopStrategy
import app.page.DialogFactory.PageViewType
import quote.delayed.DelayedListFragment
import sheet.SheetFactory
import sheet.SheetStyle
import ui.fragment.BaseBindingFragment

/**
 * Hosts a child navigation stack inside the GarneMex view and turns the view model's callbacks
 * into navigation, dialog, search and progress updates, so most methods here are small adapters
 * called by the view model rather than by the fragment itself.
 */
internal class GarneMexFragment : BaseBindingFragment<GarneMexBinding>(), DelayedListFragment.DetailsListener, BackPressedListener  {

    /**
     * Each field starts as null and every use goes through a safe call, so any call made before
     * assignment does nothing; viewModel, dialog and tracker are assigned only in newInstance.
     */
    private var viewModel: BaseOfferView? = null
    /**
     * Assigned by the binding lambda in setupView once the stack manager hands it over; before
     * then, the push, present, pop and dismiss requests are no-ops.
     */
    private var navigator: FlowController? = null
    private var listener: DelayedListFragment? = null
    private var dialog: DialogPresenter? = null
    private var tracker: EventHandler? = null

    /**
     * Reads the binding on every access; requestToRefreshProgress wraps this getter in tryOrNull,
     * so a failing access there skips the update instead of throwing.
     */
    private val requireGarneMexView: GarneMexView get() = binding.garneMexView

    private fun requestToDismiss() {
        navigator?.dismiss()
    }

    /**
     * Used as the view model's onBack callback; nothing appears if no presenter was supplied.
     */
    private fun requestToPresentError() {
        val dialogProvider = DialogPresenter.DialogCase.ErrorCase()
        dialog?.show(requireContext(), dialogProvider, dialogHost(), tracker)
    }

    /**
     * A non-null title overrides the context's text: title "abc" with context text "x" gives
     * "abc", while a null title gives "x".
     */
    private fun requestToSearch(title: String?, searchRepository: SearchRepoContract, searchViewContext: SearchViewContext) {
        val searchText = PatronumEditText(requireContext()).apply {
            fieldTitle = searchViewContext.fieldTitle
            inputTypeText = searchViewContext.inputTypeText
            hint = searchViewContext.hint
            text = title ?: searchViewContext.text
        }
        SearchDialogFragment.show(dialogHost(), searchRepository, searchText)
    }

    private fun requestToPushFeature(fragment: Fragment) {
        navigator?.push(FragmentWrappers.wrapFragment(fragment), true)
    }

    private fun requestToPresentFeature(fragment: Fragment) {
        // The whole request is skipped when the fragment has no context, that is, when it is not
        // attached.
        context?.also { it ->
            when (fragment) {
                // Presented as is; any other fragment is wrapped in a dialog container first
                is DialogFragment -> navigator?.present(FragmentWrappers.wrapFragment(fragment))
                else -> {
                    // A non-dialog fragment is wrapped and placed in a DialogController of
                    // navigation type, so present always receives a dialog host.
                    val bottomSheet = DialogController(it)
                    bottomSheet.setDialogType(DialogController.DialogType.NavigationType(FragmentWrappers.wrapFragment(fragment)))
                    navigator?.present(bottomSheet)
                }
            }
        }
    }

    /**
     * Same flow as requestToSearch, but the field settings are copied from an existing edit text;
     * that edit text itself is not handed to the dialog, only the fresh copy.
     */
    private fun requestToSearchPatronum(title: String?, searchRepository: SearchRepoContract, editText: PatronumEditText) {
        val searchText = PatronumEditText(requireContext()).apply {
            fieldTitle = editText.fieldTitle
            inputTypeText = editText.inputTypeText
            hint = editText.hint
            text = title ?: editText.text
        }
        SearchDialogFragment.show(dialogHost(), searchRepository, searchText)
    }

    private fun requestToPresentBottomSheetFeature(fragment: Fragment) {
        // The 20f value is converted from dp to pixels before it is passed to the sheet style.
        val styleConfig = SheetStyle(dpToPx(20f), viewType = PageViewType.FragmentViewType(fragment))
        val sheetFactory = SheetFactory(styleConfig)
        val sheet = sheetFactory.createSheet()
        navigator?.present(FragmentWrappers.wrapFragment(sheet))
    }

    private fun requestToRefreshProgress(progress: Int, numberOfSteps: Int) {
        tryOrNull { requireGarneMexView }?.setCurrentStep(progress, numberOfSteps)
    }

    /**
     * Each registration captures this fragment; because setupView calls this on every initViews,
     * the callbacks are registered again each time the views are initialized.
     */
    private fun bindViewModel() {
        viewModel?.apply {
            setOnDismiss({ requestToPopFeature() })
            setOnFragmentResumed({ fragment -> requestToPushFeature(fragment) })
            setOnFragmentPaused({ fragment -> requestToPresentFeature(fragment) })
            setOnFragmentCreated({ fragment -> requestToPresentBottomSheetFeature(fragment) })
            setOnBack({ requestToPresentError() })
            setOnClear({ requestToDismiss() })
            setOnSizeChanged({ progress, numberOfSteps -> requestToRefreshProgress(progress, numberOfSteps) })
            setOnItemSelected({ title, searchRepository, searchViewContext -> requestToSearch(title, searchRepository, searchViewContext) })
            setOnTextChanged({ title, searchRepository, editText -> requestToSearchPatronum(title, searchRepository, editText) })
        }
    }

    /**
     * Used for onDismiss, while onClear and onDetailsClosed go through dismiss instead.
     */
    private fun requestToPopFeature() {
        navigator?.pop()
    }

    private fun setupView() {
        // The null check limits stack setup to one time per instance: once the binding lambda has
        // set navigator, later calls skip initStackManager but still render progress and rebind
        // callbacks.
        if (navigator == null) {
            viewModel?.let { viewModel ->
                val navigatorBinding = { navigator: FlowController ->
                    this@GarneMexFragment.navigator = navigator
                    lifecycleScope.launch(Dispatchers.Main) {
                        val navigationController = navigator.navigationController
                        // Fetched inside the coroutine, so the stack gets the view model's list as
                        // it is when the coroutine runs.
                        val fragments = viewModel.getFragments()
                        navigationController.setViewControllers(fragments, false)
                    }
                    Unit
                }
                requireGarneMexView.initStackManager(childFragmentManager, navigatorBinding)
            }
        }
        // Runs whether or not the stack was set up in this call; with no view model, both steps do
        // nothing.
        renderProgress()
        bindViewModel()
    }

    private fun renderProgress() {
        viewModel?.run {
            // Passes false as a third argument, unlike the two-argument call made on later size
            // changes.
            requireGarneMexView.setCurrentStep(getMinLength(), getMaxLength(), false)
        }
    }

    /**
     * Every read of this getter tracks a close event and shows the prevent-quit dialog, whose
     * negative button returns focus to the view model; it falls back to the default tracker view
     * when there is no state.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        val eventView = viewModel?.getState() ?: TrackerView.defaultGarneMex()
        tracker?.track(ClickEvent.createClose(eventView))
        val quitDialog = object : ButtonSpec.ButtonClickListener {
            override fun onClick() {
                viewModel?.requestFocus()
            }
        }
        val preventQuitDialog = DialogPresenter.DialogCase.PreventQuitCase(message = R.string.moto_quote_exit_message, fromView = eventView, negativeCompletion = quitDialog)
        dialog?.show(requireContext(), preventQuitDialog, dialogHost(), tracker)
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        // Tracks a back event with the same fallback view, then hides the keyboard without
        // propagating further.
        tracker?.track(ClickEvent.createBack(viewModel?.getState() ?: TrackerView.defaultGarneMex()))
        viewModel?.hideKeyboard()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun onDetailsClosed() {
        listener = null
        requestToDismiss()
    }

    override fun getLayoutResId() = R.layout.fragment_moto_quote

    override fun initViews() {
        setupView()
    }

    /**
     * Ignores popStrategy and always returns false after hiding the keyboard.
     */
    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        viewModel?.hideKeyboard()
        return false
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle = MessageDialogBuilder()
        .setTextRes(R.string.moto_quote_title).build(navigationContext)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded only after the default handling, and only to the top view of the child stack;
        // nothing is forwarded while navigator is null.
        navigator?.navigationController?.peekView()?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private val TAG = GarneMexFragment::class.java.simpleName

        /**
         * The dependencies reach the fragment only through this factory, which also registers the
         * fragment as the view model's lifecycle owner before returning it.
         */
        internal fun newInstance(
            viewModel: BaseOfferView,
            dialog: DialogPresenter,
            tracker: EventHandler,
        ): GarneMexFragment {
            val fragment = GarneMexFragment()
            fragment.viewModel = viewModel
            fragment.dialog = dialog
            fragment.tracker = tracker
            fragment.viewModel?.attachLifecycleOwner(fragment)
            return fragment
        }
    }
}
