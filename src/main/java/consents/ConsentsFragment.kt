/*
 * Hosts a consent page, inside a modal bottom sheet, as a Compose fragment whose view model and
 * event tracker are set only through the factory. In FragmentContent the view model's state stream
 * drives the page and the sheet. A non-null consentHelp opens the sheet, and hiding the sheet
 * calls clearConsents. Back presses go through the onBackPress lambda, which the first composition
 * installs, and then on to BottomSheetBackPressHandler. Each read of the navigation propagation
 * getters logs a tracking event and calls the view model.
 */
package consents

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import analytics.EventHandler
import compose.showModalBottomSheet
import consent3.ConsentSection
import consent3.consentPage
import dialog.MessageDialogBuilder
import fr.melrovik.app.R
import fr.melrovik.app.base.BackPressable
import fr.melrovik.app.base.BottomSheetBackPressHandler
import ui.fragment.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.consents.ConsentsBaseViewModel

@OptIn(ExperimentalMaterialApi::class)
class ConsentsFragment : BaseFragment(), BackPressable {

    companion object Factory {
        /**
         * Fields are assigned after construction. A fragment built any other way keeps a null
         * viewModel, so FragmentContent composes nothing.
         */
        fun create(viewModel: ConsentsBaseViewModel, tracker: EventHandler) = ConsentsFragment()
            .apply {
                this.viewModel = viewModel
                this.tracker = tracker
                viewModel.attachLifecycleOwner(this)
            }
    }

    private var viewModel: ConsentsBaseViewModel? = null

    private var tracker: EventHandler? = null
    /**
     * Stays null until the first composition's LaunchedEffect sets it, so getBackPressCondition
     * returns null before that.
     */
    var onBackPress: (() -> Boolean)? = null
    private val trackingView = TrackerView.ConsentsView()
    /**
     * The getter has side effects: every read tracks a Close click and calls onStop before
     * returning NoPropagation.
     */
    override val centerPropagation: PropagationMode
        get() {
            tracker?.track(ClickEvent.Close(trackingView))
            viewModel?.onStop()
            return PropagationMode.NoPropagation
        }

    /**
     * Like centerPropagation, every read tracks a Back click but calls onStart instead.
     */
    override val leftPropagation: PropagationMode
        get() {
            tracker?.track(ClickEvent.Back(trackingView))
            viewModel?.onStart()
            return PropagationMode.NoPropagation
        }

    override fun getBackPressCondition(): (() -> Boolean)? = onBackPress
    override fun isEnabled(): Boolean =
        BottomSheetBackPressHandler.isBackPressAllowed(this)

    //region Navigation
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle = run {
        // Builds the style from the context passed in, not the fragment's own, with both dialog
        // buttons shown.
        MessageDialogBuilder().setTextRes(R.string.consents_web_error_subtitle)
            .setShowSecondButton(true).setShowFirstButton(true).build(navigationContext)
    }

    //endregion
    @Composable
    override fun FragmentContent() {
        // Running on the view model resolves state, clearConsents, updateConsent and the other
        // calls below against it.
        viewModel?.run {
            val state = state.collectAsState()
            val scope = rememberCoroutineScope()
            val modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

            // Set up back press handling
            LaunchedEffect(Unit) {
                // The Unit key runs this once per entry into composition. The lambda captures this
                // composition's sheet state and scope.
                tracker?.track(trackingView)
                onBackPress = { checkConsentRequirement(modalBottomSheetState, scope) }
            }

            // Handle sheet visibility changes
            LaunchedEffect(modalBottomSheetState.isVisible) {
                // Keyed on visibility, so it reruns on each change and also once at start. Since
                // the sheet starts Hidden, clearConsents runs on first composition.
                if (modalBottomSheetState.isVisible)
                    tracker?.track(TrackerView.ConsentWebView())
                else clearConsents()
            }

            // Handle consent help state
            LaunchedEffect(state.value.consentHelp) {
                // Reruns whenever consentHelp changes. A null value at first composition still
                // reaches checkConsentRequirement.
                if (state.value.consentHelp != null) {
                    // show() suspends, and launching it in the remembered scope keeps the
                    // animation from being cancelled if this effect restarts.
                    scope.launch {
                        modalBottomSheetState.show()
                    }
                } else {
                    checkConsentRequirement(modalBottomSheetState, scope)
                }
            }

            showModalBottomSheet(
                sheetContent = {
                    state.value.consentHelp?.let {
                        // Content appears only while consentHelp is non-null. Dismissing calls
                        // clearConsents.
                        ConsentSection(
                            consentType = it,
                            onDismiss = ::clearConsents
                        )
                    }
                },
                sheetState = modalBottomSheetState,
            ) {
                // Each page callback tracks its click before handing the consent to the view
                // model, except onConsentClicked, which is not tracked.
                consentPage(
                    viewData = state.value.viewData,
                    updateConsent = {
                        tracker?.track(
                            ClickEvent.InformationIcon()
                                .withValue(it.trackingValue)
                        )
                        updateConsent(
                            consent = it
                        )
                    },
                    didRequestUpdate = { consent, isOpted ->
                        tracker?.track(
                            ClickEvent.ThumbSelection()
                                .withClickType(
                                    if (isOpted) ClickEvent.ClickType.On else ClickEvent.ClickType.Off
                                ).withValue(consent.trackingValue)
                        )
                        didRequestUpdate(
                            consent = consent,
                            enable = isOpted
                        )
                    },
                    onConsentClicked = {
                        onConsentClicked(
                            consent = it
                        )
                    }
                )
            }
        }
    }

    /**
     * Shared by the back-press lambda and the consentHelp effect, so both paths use the same
     * handler with this fragment.
     */
    fun checkConsentRequirement(
        modalBottomSheetState: ModalBottomSheetState,
        scope: CoroutineScope
    ) = BottomSheetBackPressHandler.handleBackPress(this, modalBottomSheetState, scope)
}
