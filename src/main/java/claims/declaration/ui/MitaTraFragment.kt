/*
 * Hosts a step-by-step claim flow inside a sheet navigator and passes the view model's callbacks
 * on to navigation, dialogs and the step progress bar. create sets the view model and dialog
 * navigator before the view exists. initViews then builds the sheet from the view model's
 * controllers and registers this fragment as the listener. Attached controllers are pushed onto
 * the sheet, detached ones are presented in their own dialog, and title updates go through one
 * shared builder.
 */
package claims.declaration.ui

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.R
import app.claims.flow.ClaimFlowViewModel
import app.databinding.MitaTraBinding
import app.dialog11.DialogNavigator
import app.dialog2.ButtonSpec
import app.dialog2.DialogController
import app.fragment.nav.FragmentWrappers
import app.helpers.dialPhone
import navigation.FlowController as SheetNavigator
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import search.dialog.SearchDialogFragment
import app.subscription.search2.SearchViewContext
import app.tree.TreeView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import app.util3.tryOrNull
import dialog.MessageDialogBuilder
import fr.melrovik.patronum.edit_text.PatronumEditText
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseBindingFragment

class MitaTraFragment :
    BaseBindingFragment<MitaTraBinding>(),
    ClaimFlowViewModel.ClaimFlowListener, BackPressedListener {

    companion object Factory {
        private val TAG = MitaTraFragment::class.java.simpleName

        /**
         * Fields are set on the new instance through apply, so they are present before initViews
         * runs; the view model gets this fragment as its lifecycle owner at creation.
         */
        fun create(viewModel: ClaimFlowViewModel, dialogNavigator: DialogNavigator): MitaTraFragment {
            return MitaTraFragment().apply {
                this.viewModel = viewModel
                this.dialogNavigator = dialogNavigator
                this.viewModel?.attachLifecycleOwner(this)
            }
        }
    }

    private var viewModel: ClaimFlowViewModel? = null

    private var sheetNavigator: SheetNavigator? = null
    private var dialogNavigator: DialogNavigator? = null
    /**
     * One builder is shared by onProgressChanged and getNavigationBarStyle, so whichever title was
     * set last is the one built.
     */
    private val titleTracker = MessageDialogBuilder()

    /**
     * The null check builds the sheet only once even if initViews runs again, and nothing is built
     * without a view model; progress is refreshed on every call regardless.
     */
    private fun setupSheet() {
        if (sheetNavigator == null) {
            viewModel?.also { viewModel ->
                val sheetNavigator = SheetNavigator()
                sheetNavigator.navigationController.setViewControllers(viewModel.controllers, false)
                binding.mitaTraView.attachFragment(sheetNavigator.navigationController, childFragmentManager)
                this.sheetNavigator = sheetNavigator
            }
        }
        refreshProgress()
    }

    private fun refreshProgress() {
        viewModel?.also { viewModel ->
            binding.mitaTraView.setStepProgress(viewModel.getNumberOfSteps(), viewModel.getProgress(), false)
        }
    }

    override fun getLayoutResId(): Int = MitaTraLayout.layoutRes

    /**
     * The sheet has to exist before the listener is set, because callbacks such as
     * onControllerAttached and onCancel act on sheetNavigator and do nothing while it is null.
     */
    override fun initViews() {
        setupSheet()
        viewModel?.setListener(this)
    }

    override fun onPhoneNumberChanged(phoneNumber: String) {
        context?.let { dialPhone(it, phoneNumber) }
    }

    override fun onContinue() = unregisterFragment(this)

    override fun onCancel() {
        sheetNavigator?.dismiss(true)
    }

    override fun onQuit() {
        dialogNavigator?.show(requireContext(), DialogNavigator.DialogCase.SimpleMessage, dialogHost())
    }

    override fun onSearch(data: String?, searchRepository: TreeView, searchViewContext: SearchViewContext) {
        SearchDialogFragment.show(
            dialogHost(),
            searchRepository,
            PatronumEditText(requireContext()).apply {
            fieldTitle = searchViewContext.fieldTitle
            inputTypeText = searchViewContext.inputTypeText
            hint = searchViewContext.hint
            text = data?:searchViewContext.text
        })
    }

    /**
     * Reading this property shows the prevent-quit dialog as a side effect; only its positive
     * button ends the flow through viewModel.onDestroy, and the property itself always returns
     * NoPropagation.
     */
    override val centerPropagation: PropagationMode get() {
        dialogNavigator?.show(requireContext(), DialogNavigator.DialogCase.PreventQuit(
            title = R.string.dialog_prevent_quit_claim_title,
            message = R.string.dialog_prevent_quit_message,
            negativeButtonTitle = R.string.usage_question_cancel,
            positiveButtonTitle = R.string.welcome_suppress,
            positiveCompletion = object : ButtonSpec.ButtonClickListener {
                override fun onClick() {
                    viewModel?.onDestroy()
                }
            }
        ), dialogHost())
        return PropagationMode.NoPropagation
    }

    /**
     * Reading this property advances the flow through onNext rather than navigating.
     */
    override val leftPropagation: PropagationMode get() {
        viewModel?.onNext()
        return PropagationMode.NoPropagation
    }

    override fun onControllerAttached(controller: Fragment) {
        sheetNavigator?.push(FragmentWrappers.wrap(controller), true)
    }

    /**
     * A back press becomes a step forward through onNext, the same as leftPropagation.
     */
    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        viewModel?.onNext()
        return false
    }

    /**
     * The detached controller becomes the root of a new navigator and is presented over the sheet
     * inside a DialogController; without a context it is dropped.
     */
    override fun onControllerDetached(controller: Fragment) {
        val context = context
        if (context != null) {
            val dialogController = DialogController(context)
            val navigator = SheetNavigator()
            navigator.setRootFragment(controller)
            dialogController.setDialogType(DialogController.DialogType.NavigationType(navigator.navigationController))
            sheetNavigator?.present(dialogController)
        }
    }

    override fun onProgressChanged(progress: Int, numberOfSteps: Int, titleRes: Int?) {
        // tryOrNull skips the update when the binding cannot be read, for example if progress
        // arrives outside the view's lifetime.
        tryOrNull { binding.mitaTraView }?.setStepProgress(progress, numberOfSteps)
        titleRes?.also {
            // The title is kept in titleTracker so getToolbar can rebuild it; notifyNavigationChanged
            // asks the navigation controller to redraw.
            titleTracker.setTextRes(it)
            navigationController()?.also { navigationController ->
                navigationController.notifyNavigationChanged()
            }
        }
    }

    /**
     * A progressTitle from the view model replaces whatever onProgressChanged last stored; without
     * one, the tracked title is rebuilt unchanged.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        viewModel?.progressTitle?.also {
           titleTracker.setTextRes(it)
        }
        return titleTracker.build(navigationContext)
    }

    override fun onBackPressed() {
        sheetNavigator?.pop(true)
    }

    override fun onClose() {
        viewModel?.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to the fragment on top of the sheet so the current step receives
        // them.
        sheetNavigator?.navigationController?.peekView()?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * This pairs with onContinue, which unregisters the fragment.
     */
    override fun onFinished() {
        registerFragment(this)
    }

    private object MitaTraLayout {
        val layoutRes = R.layout.fragment_claim_declaration
    }
}
