/*
 * Runs a multi-step flow inside a stepper layout and leaves every navigation decision to a view
 * model passed in through create. setupView builds a FlowController once on the main dispatcher,
 * fills it with the view model's screens and attaches it to the stepper through the child fragment
 * manager. It then shows the current progress and points the view model's listener properties at
 * private methods that push, present, pop or dismiss on that router, refresh progress or open a
 * search dialog. Back and close taps on the bar are tracked and passed to the view model, and
 * activity results go to the router's top screen.
 */
package brirono

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import analytics.EventHandler
import app.dialog2.DialogController
import app.databinding.StepperBaseBinding
import app.fragment.nav.wrapFragment
import navigation.FlowController
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import search.dialog.SearchDialogFragment
import app.subscription.search2.SearchViewContext
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.util3.tryOrNull
import contract.amendment.brirono.BaseBriroNoViewModel
import dialog.MessageDialogBuilder
import fr.melrovik.app.R
import fr.melrovik.patronum.edit_text.PatronumEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation3.BackPressedListener
import navigation3.PopStrategy
import app.tree.TreeView as SearchRepoContract
import ui.fragment.BaseBindingFragment

class BriroNoFragment :
    BaseBindingFragment<StepperBaseBinding>(), BackPressedListener {

    /**
     * Assigned only by create; while it is null, setupView builds no router and binds no
     * listeners.
     */
    private var viewModel: BaseBriroNoViewModel? = null

    private var tracker: EventHandler? = null

    /**
     * Stays null until the coroutine launched in setupView has run, so router calls made before
     * then are skipped.
     */
    private var router: FlowController? = null

    // #############################################################################################
    // +++++++++++++++++ Root view layout id holder ++++++++++++++++
    // #############################################################################################

    private object LayoutRes {

        // +++++++++++ Layout constants +++++++++++

        private val LAYOUT_ID: Int = R.layout.fragment_stepper

        // +++++++++++ Methods +++++++++++

        fun getLayoutRes(): Int = LAYOUT_ID

    }

    // #############################################################################################
    // +++++++++++++++++ BaseBindingFragment callbacks ++++++++++++++++
    // #############################################################################################

    override fun getLayoutResId(): Int = LayoutRes.getLayoutRes()

    override fun initViews() {
        setupView()
    }

    // #############################################################################################
    // +++++++++++++++++ Callbacks methods ++++++++++++++++
    // #############################################################################################

    override fun initObservers() {

    }

    override fun initListeners() {

    }

    override fun initData() {

    }

    /**
     * Left bar action: logs a back click for the view model's current item, or
     * TrackerView.fallback() when there is none, and then asks the view model to go back.
     * Returning NoPropagation means the bar does no navigation of its own. Because this is a
     * getter, every read of the property tracks and triggers again.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.createBack(viewModel?.currentItem ?: TrackerView.fallback()))
        viewModel?.onBackPressed()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Same pattern as the left action, but it logs a close event and calls onClose.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.closeEvent(viewModel?.currentItem ?: TrackerView.fallback()))
        viewModel?.onClose()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * The bar title is built from the navbar_title_formula_change string with the context the
     * navigation supplies.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setTextRes(R.string.navbar_title_formula_change)
            .build(navigationContext)
    }

    // #############################################################################################
    // +++++++++++++++++ Back handling ++++++++++++++++
    // #############################################################################################

    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        // Back handling is left to the view model, and this returns false whatever the view model
        // does.
        viewModel?.onBackPressed()
        return false
    }

    // #############################################################################################
    // +++++++++++++++++ Result handling ++++++++++++++++
    // #############################################################################################

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // peekView gives the screen at the top of the router's stack, so the result reaches the
        // screen currently shown; if the router is not built yet, the result goes nowhere.
        val activeItem = router?.navigationController?.peekView()
        activeItem?.onActivityResult(requestCode, resultCode, data)
    }

    // #############################################################################################
    // +++++++++++++++++ Setup view ++++++++++++++++
    // #############################################################################################

    private fun setupView() {
        // Creates the router only once per fragment instance; later calls skip straight to the
        // progress and listener setup.
        if (router == null) {
            viewModel?.let { viewModel ->
                lifecycleScope.launch(Dispatchers.Main) {
                    // This local shadows the field, which is set only after the stepper
                    // attachment, so listeners never see a half-built router.
                    val router = FlowController()
                    with(viewModel) {
                        // Replaces the router's stack with the list from the view model's
                        // getScreens().
                        router.navigationController.setViewControllers(getScreens(), false)
                    }
                    with(binding) {
                        stepper.attachFragment(
                            router.navigationController,
                            childFragmentManager
                        )
                    }
                    this@BriroNoFragment.router = router
                }
            }
        }
        // These run right away, while the launched coroutine may still be pending, so listener
        // calls that arrive before it finishes find the router null and are dropped.
        updateProgress()
        bindViewModelCallbacks()
    }

    private fun updateProgress() {
        viewModel?.let {
            with(binding) {
                // Passes false as the third argument, whereas requestToRefreshProgress uses the
                // two-argument form.
                stepper.setStepProgress(it.currentStep, it.stepCount, false)
            }
        }
    }

    // #############################################################################################
    // +++++++++++++++++ View model listener ++++++++++++++++
    // #############################################################################################

    private fun bindViewModelCallbacks() {
        viewModel?.let {
            // Each assignment replaces the previous listener rather than adding one, so calling
            // this again simply rebinds them to this fragment.
            it.completionListener = ::requestToPopFeature
            it.screenListener = ::requestToPushFeature
            it.stepChangeListener = ::requestToPresentFeature
            it.backListener = ::requestToDismiss
            it.progressListener = ::requestToRefreshProgress
            it.messageListener = ::requestToSearch
        }
    }

    // #############################################################################################
    // +++++++++++++++++ ViewModel callback ++++++++++++++++
    // #############################################################################################

    private fun requestToPushFeature(fragment: Fragment) {
        router?.let {
            // Wraps the fragment with wrapFragment and pushes it, passing true.
            it.push(fragment.wrapFragment(), true)
        }
    }

    private fun requestToPresentFeature(fragment: Fragment) {
        // Without an attached context the request is dropped silently.
        context?.let {
            val dialogController = DialogController(it)
            dialogController.setDialogType(DialogController.DialogType.NavigationType(fragment.wrapFragment()))
            router?.let {
                it.present(dialogController)
            }
        }
    }

    private fun requestToRefreshProgress(step: Int, stepsCount: Int) {
        // The binding may not be available anymore when the progress is refreshed
        tryOrNull {
            binding.stepper
        }?.setStepProgress(step, stepsCount)
    }

    private fun requestToSearch(message: String?, searchRepo: SearchRepoContract, stringProvider: SearchViewContext) {
        // requireContext throws if the fragment is not attached.
        val searchField = PatronumEditText(requireContext())
        searchField.fieldTitle = stringProvider.fieldTitle
        searchField.inputTypeText = stringProvider.inputTypeText
        searchField.hint = stringProvider.hint
        // A non-null message wins over the provider's text: for example, message "abc" makes the
        // field show "abc", while a null message shows stringProvider.text.
        searchField.text = message ?: stringProvider.text
        SearchDialogFragment.show(dialogHost(), searchRepo, searchField)
    }

    private fun requestToPopFeature() {
        // Does nothing while the router is null; the same holds for dismiss below.
        router?.pop()
    }

    private fun requestToDismiss() {
        router?.dismiss()
    }

    companion object {

        private val TAG = BriroNoFragment::class.java.simpleName

        // #############################################################################################
        // +++++++++++++++++ Factory ++++++++++++++++
        // #############################################################################################

        fun create(viewModel: BaseBriroNoViewModel, tracker: EventHandler): BriroNoFragment {
            // Sets the view model and tracker as plain fields rather than fragment arguments, so
            // only an instance made here has them.
            val factory = BriroNoFragment()
            factory.viewModel = viewModel
            factory.tracker = tracker
            return factory
        }

    }

}
