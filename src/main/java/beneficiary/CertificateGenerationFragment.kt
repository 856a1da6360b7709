/*
 * Shows a certificate-generation screen in Compose, with a page and a beneficiary-picking bottom
 * sheet driven by the handler's state flow, and passes user actions (sheet selection, generate
 * click, back) to that handler. The handler, tracker and title reach the fragment only through
 * newInstance, so a fragment made another way draws nothing. FragmentContent collects the state
 * for drawing. onViewCreated separately collects the same flow while resumed, to switch fragment
 * registration around generation and to show an error dialog. backPressedCheck is filled in by the
 * first composition and returned by getBackPressCondition, so that check is null until the content
 * has been composed.
 */
package beneficiary

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialog2.ButtonSpec
import app.dialog2.DialogSpec
import compose.showModalBottomSheetContainer
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import app.bradaRo.certificate.CertificateGenerationHandler
import analytics.EventHandler
import beneficiaries2.CertificateGenerationViewState
import dialog.MessageDialogBuilder
import fr.melrovik.app.base.BackPressable
import fr.melrovik.app.base.BottomSheetBackPressHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class CertificateGenerationFragment : BaseFragment(), BackPressable {

    companion object {
        fun newInstance(
            viewModel: CertificateGenerationHandler,
            tracker: EventHandler?,
            titleRes: Int
        ): CertificateGenerationFragment {
            // The values are kept only in fields, not in a Bundle, so a fragment rebuilt by the
            // system through its no-arg constructor starts with all three null.
            return CertificateGenerationFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                this.titleRes = titleRes
            }
        }
    }

    private var titleRes: Int? = null

    private var tracker: EventHandler? = null
    /**
     * Set by the LaunchedEffect in FragmentContent or by setBackPressedCheck, and null before
     * either runs.
     */
    private var backPressedCheck: (() -> Boolean)? = null

    private var viewModel: CertificateGenerationHandler? = null

    @Composable
    @Suppress("FunctionNaming")
    override fun FragmentContent() {
        // With no handler the composable returns early and draws nothing.
        val stateFlow = viewModel?.state ?: return
        val state = stateFlow.collectAsState()
        val coroutineScope = rememberCoroutineScope()
        val dialogState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)

        // Keyed on Unit, so it runs once each time this content enters composition. It tracks the
        // view and captures the current sheet state and scope into the back-press check.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.CERTIFICATE_GENERATION)
            backPressedCheck = { handleSheetVisibility(dialogState, coroutineScope) }
        }

        // shouldShow is fixed to true. The sheet itself is shown from the page and hidden after a
        // selection or cancel through dialogState.
        showModalBottomSheetContainer(
            sheetContent = { BottomSheetContent(coroutineScope, dialogState, state).renderSheet() },
            sheetState = dialogState,
            shouldShow = true,
            content = { ActionsSheetContent(coroutineScope, dialogState, state).renderActions() }
        )
    }

    private fun showConfirmDialog() {
        // No dialog is built while the fragment has no context.
        val appContext = context ?: return
        val dialogSpec =
            DialogSpec.ErrorSpec(
                appContext.getString(CommonStrings.forbidden_title),
                appContext.getString(R.string.act_take_small_actions_network_error),
                completion = object : ButtonSpec.ButtonClickListener {
                    override fun onClick() {
                        // The dialog's completion reports the dismissal to the handler.
                        viewModel?.onErrorDismissed()
                    }
                }
            ).build(appContext)

        dialogSpec.showSafely(childFragmentManager, appContext)
    }

    /**
     * Reading this property has a side effect: each access notifies the handler of a back click,
     * then returns NoPropagation.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onBackClicked()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getBackPressCondition(): (() -> Boolean)? = backPressedCheck

    fun handleSheetVisibility(dialogState: ModalBottomSheetState, coroutineScope: CoroutineScope) =
        BottomSheetBackPressHandler.handleBackPress(this, dialogState, coroutineScope)

    fun setBackPressedCheck(check: (() -> Boolean)?) {
        backPressedCheck = check
    }

    /**
     * The bar shows only the first button, with titleRes as its text. titleRes is null unless
     * newInstance set it.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(false)
            .setTextRes(titleRes)
            .build(navigationContext)

    override fun onDestroy() {
        super.onDestroy()
        // Handler cleanup is tied to onDestroy rather than to the view, so it runs once per
        // fragment even if the view is recreated.
        viewModel?.onCleared()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it drops
            // below, so StateCollector reacts only while resumed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.state?.collect(StateCollector())
            }
        }
    }

    override fun isEnabled(): Boolean {
        return BottomSheetBackPressHandler.isBackPressAllowed(this)
    }

    inner class BottomSheetContent(
        private val coroutineScope: CoroutineScope,
        private val sheetState: ModalBottomSheetState,
        private val state: State<CertificateGenerationViewState>
    ) {
        @Composable
        fun renderSheet() {
            val data = state.value.beneficiariesViewData
            showBeneficiarySelectionSheet(
                isPartnerEnabled = data.canAddPartner,
                isHouseMateEnabled = data.canAddHouseMate,
                onSelection = {
                    coroutineScope.launch {
                        // hide() suspends until the sheet is hidden, so the handler receives the
                        // selection after the sheet has closed.
                        sheetState.hide()
                        viewModel?.onBeneficiarySelected(it)
                    }
                },
                onCancel = {
                    coroutineScope.launch {
                        sheetState.hide()
                    }
                }
            )
        }
    }

    inner class ActionsSheetContent(
        private val coroutineScope: CoroutineScope,
        private val sheetState: ModalBottomSheetState,
        private val state: State<CertificateGenerationViewState>
    ) {
        @Composable
        fun renderActions() {
            val data = state.value
            showCertificatePage(
                viewData = data,
                onDisplayBottomSheet = {
                    coroutineScope.launch {
                        sheetState.show()
                    }
                },
                onGenerateCertificateClick = {
                    onActionTaken()
                }
            )
        }

        private fun onActionTaken() {
            tracker?.track(ClickEvent.GENERATE_CERTIFICATE)
            viewModel?.onGenerateCertificateRequested()
        }
    }

    inner class StateCollector : FlowCollector<CertificateGenerationViewState> {
        override suspend fun emit(value: CertificateGenerationViewState) {
            // Each emission sets registration again. While a certificate is generating the
            // fragment is unregistered, and otherwise it is registered, so repeated emissions
            // repeat the same call.
            if (value.isGeneratingCertificate) {
                unregisterFragment(this@CertificateGenerationFragment)
            } else {
                registerFragment(this@CertificateGenerationFragment)
            }
            // Every emission with hasError set opens a dialog, so an error state emitted again
            // shows another dialog.
            if (value.hasError) {
                showConfirmDialog()
            }
        }
    }
}
