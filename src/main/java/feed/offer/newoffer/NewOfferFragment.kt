package feed.offer.newoffer

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ui.fragment.BaseFragment
import app.claims.view.ClaimsView
import app.formatting.toAmountString
import app.helpers.WindowAttach
import app.housing2.AnalyticsParam
import app.housing2.LowMileageDriverValue
import app.housing2.PaymentFrequencyValue
import app.navigation.builder.NavigationBarStyleBuilder
import app.navigation5.BackNavigation
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.tracking2.ClickEvent
import app.tracking2.OfferEvent
import app.tracking2.TrackerView
import app.tracking3.QuoteIdTracker
import app.ui.bottomsheet.AppBottomSheetLayout
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import fr.melrovik.app.base.BackPressable
import kotlinx.coroutines.launch
import newoffer.AnnualMileageBand
import newoffer.ChatConfirmDialog
import newoffer.DisplayDialog
import newoffer.ExplanationSheet
import newoffer.GuarantyDescriptionSheet
import newoffer.NewOfferBottomSheetState
import newoffer.NewOfferPage
import newoffer.NewOfferPageTrackingState
import newoffer.NoticeSheet
import newoffer.OfferChangeDialog
import newoffer.PaymentFrequency
import newoffer.ValuePickerSheet
import newoffer.VariabilityState
import newoffer.variabilityHelpDialog

class NewOfferFragment : BaseFragment(), BackPressable {

    /**
     * Set only by newInstance and never written to the Bundle, so a fragment built any other way
     * has a null viewModel and tracker. The page then renders nothing, and every tracking call is
     * skipped.
     */
    private var viewModel: ClaimsView? = null
    private var tracker: QuoteIdTracker? = null

    override var backPressCondition: (() -> Boolean)? = null

    /**
     * Called when the Fragment is ready to display content to the user.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collection runs only while the view is RESUMED. It is cancelled on pause and starts
        // again from the current state on resume, so registration follows isLoading only while the
        // page is in front.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.state?.collect { state ->
                    if (state.isLoading) registerFragment() else unregisterFragment()
                }
            }
        }
    }

    /**
     * Configures the NewOffer page content.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun FragmentContent() {
        // Without a view model the content is left empty rather than failing.
        val viewModel = viewModel ?: return

        val state by viewModel.state.collectAsState()

        when (val displayedDialogState = state.dialog) {
            is DisplayDialog.Dismissed -> {
                // onChat closes the dialog before retry is started.
                ChatConfirmDialog(
                    onConfirm = { viewModel.dismiss() },
                    onChat = {
                        viewModel.dismissDialog()
                        viewModel.retry()
                    },
                    onDismiss = { viewModel.dismissDialog() },
                )
            }

            is DisplayDialog.Confirmed,
            is DisplayDialog.Pending,
            -> {
                // Both states open the same dialog. confirmChange receives the concrete state, so
                // the view model can tell them apart.
                OfferChangeDialog(
                    onConfirm = { viewModel.confirmChange(displayedDialogState) },
                    onDismiss = { viewModel.dismissDialog() },
                )
            }

            is DisplayDialog.VariabilityHelp -> {
                displayedDialogState.help.variabilityHelpDialog(onClickOkay = { viewModel.dismissDialog() })
            }

            null -> Unit
        }

        val coroutineScope = rememberCoroutineScope()
        // With skipHalfExpanded the sheet is only ever fully expanded or hidden.
        val modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

        // Runs once when this content enters composition. The back-press condition is set here
        // rather than in onViewCreated because it needs the remembered sheet state and scope,
        // which exist only inside composition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.newOffer())
            backPressCondition = { hideBottomSheetOnBackPress(modalBottomSheetState, coroutineScope) }
        }

        val trackingState = state.trackingState
        // Keyed on the tracking state, so the offer-displayed event is sent again each time it
        // changes by equality. It is not sent on recompositions that leave it equal.
        LaunchedEffect(trackingState) {
            trackOfferState(state.trackingState)
        }

        // A sheet hidden by the user is also cleared from the page state
        LaunchedEffect(modalBottomSheetState.isVisible) {
            // Together with the next effect, this keeps the sheet and state.bottomSheet in step in
            // both directions. Checking for a non-null sheet avoids a dismiss call when the state
            // is already clear, including on first composition.
            if (!modalBottomSheetState.isVisible && state.bottomSheet != null) {
                viewModel.dismissBottomSheet()
            }
        }

        val bottomSheetViewState = state.bottomSheet
        // The animation is launched in the outer scope rather than the effect's own. A new
        // bottomSheet value restarts this effect, and that would otherwise cancel a show or hide
        // still running.
        LaunchedEffect(bottomSheetViewState) {
            coroutineScope.launch {
                if (state.bottomSheet == null) {
                    modalBottomSheetState.hide()
                } else {
                    modalBottomSheetState.show()
                }
            }
        }

        AppBottomSheetLayout(
            {
                when (val bottomSheet = state.bottomSheet) {
                    is NewOfferBottomSheetState.VariabilityPicker -> {
                        // Only one level of Nested is unwrapped. If the result is not a DropDown,
                        // the sheet shows no content.
                        var variabilityState = bottomSheet.variability.state
                        // A nested state is picked like the state it wraps
                        if (variabilityState is VariabilityState.Nested) {
                            variabilityState = variabilityState.state
                        }
                        if (variabilityState is VariabilityState.DropDown) {
                            ValuePickerSheet(
                                title = bottomSheet.variability.title,
                                state = variabilityState,
                                onValueSelected = { value ->
                                    viewModel.selectVariabilityValue(bottomSheet.variability, value)
                                },
                                onDismiss = { viewModel.dismissBottomSheet() },
                            )
                        }
                    }

                    is NewOfferBottomSheetState.SubVariabilityPicker -> {
                        // Unlike the variability picker, a Nested state is not unwrapped here, so
                        // only a direct DropDown gets a picker.
                        val variabilityState = bottomSheet.subVariability.state
                        if (variabilityState is VariabilityState.DropDown) {
                            ValuePickerSheet(
                                title = bottomSheet.subVariability.title,
                                state = variabilityState,
                                onValueSelected = { value ->
                                    viewModel.selectSubVariabilityValue(
                                        bottomSheet.variability,
                                        bottomSheet.subVariability,
                                        value,
                                    )
                                },
                                onDismiss = { viewModel.dismissBottomSheet() },
                            )
                        }
                    }

                    is NewOfferBottomSheetState.Explanation -> {
                        // Keyed on Unit inside this branch, so the view is tracked once each time
                        // the explanation sheet enters composition.
                        LaunchedEffect(Unit) {
                            tracker?.track(TrackerView.newOfferExplanation())
                        }
                        ExplanationSheet(
                            onClickPrimary = {
                                tracker?.track(ClickEvent.newOfferExplanationPrimary())
                                viewModel.dismissBottomSheet()
                            },
                            onClickSecondary = {
                                tracker?.track(ClickEvent.newOfferExplanationSecondary())
                                viewModel.dismissBottomSheet()
                            },
                        )
                    }

                    is NewOfferBottomSheetState.GuarantyDescription -> {
                        // The same guaranty-name parameter goes with the view event and both
                        // button clicks.
                        val trackerArgument = AnalyticsParam.StringParam(
                            AnalyticsParam.AnalyticsKey.Value,
                            bottomSheet.guaranty.name,
                        )
                        LaunchedEffect(Unit) {
                            tracker?.track(TrackerView.newOfferGuarantyDescription(), trackerArgument)
                        }
                        GuarantyDescriptionSheet(
                            guaranty = bottomSheet.guaranty,
                            onClickPrimary = {
                                tracker?.track(ClickEvent.newOfferGuarantyPrimary(), trackerArgument)
                                viewModel.dismissBottomSheet()
                            },
                            onClickSecondary = {
                                tracker?.track(ClickEvent.newOfferGuarantySecondary(), trackerArgument)
                                viewModel.dismissBottomSheet()
                            },
                        )
                    }

                    is NewOfferBottomSheetState.Notice -> {
                        NoticeSheet(onDismiss = { viewModel.dismissBottomSheet() })
                    }

                    null -> Unit
                }
            },
            modalBottomSheetState,
            true,
            WindowAttach.Activity,
        ) {
            NewOfferPage(
                viewData = state.viewData,
                isRefreshing = state.isRefreshing,
                onPaymentFrequencySelected = { paymentFrequency ->
                    val trackingValue = when (paymentFrequency) {
                        // Only the two frequencies exist. A new PaymentFrequency entry makes this
                        // when stop compiling until it is mapped.
                        PaymentFrequency.Monthly -> PaymentFrequencyValue.Monthly.value
                        PaymentFrequency.Yearly -> PaymentFrequencyValue.Yearly.value
                    }
                    tracker?.track(ClickEvent.newOfferPaymentFrequency().withValue(trackingValue))
                    viewModel.selectPaymentFrequency(paymentFrequency)
                },
                onLinkClicked = { link ->
                    tracker?.track(ClickEvent.newOfferLink().withValue(link))
                    viewModel.openLink(link)
                },
                onDetailsToggled = { expanded ->
                    if (expanded) {
                        tracker?.track(ClickEvent.newOfferDetailsOpen())
                    } else {
                        tracker?.track(ClickEvent.newOfferDetailsClose())
                    }
                },
                onAnnualMileageSelected = { annualMileage ->
                    val mileageValue = when (annualMileage) {
                        // Same mapping as in trackOfferState. Both must change together, or clicks
                        // and offer views report different values.
                        AnnualMileageBand.LessThan5000 -> LowMileageDriverValue.LessThan5000
                        AnnualMileageBand.LessThan8000 -> LowMileageDriverValue.LessThan8000
                        AnnualMileageBand.GreaterThan8000 -> LowMileageDriverValue.MoreThan8000
                    }
                    tracker?.track(ClickEvent.newOfferAnnualMileage().withValue(mileageValue.value))
                    viewModel.selectAnnualMileage(annualMileage)
                },
                onMileageInfoClicked = {
                    tracker?.track(ClickEvent.newOfferMileageInfo())
                    viewModel.showMileageInfo()
                },
                onVariabilityClicked = { variability ->
                    tracker?.track(
                        ClickEvent.newOfferVariability()
                            .withClickType(variability.state.toClickState())
                            .withValue(variability.trackingLabel),
                    )
                    viewModel.toggleVariability(variability)
                },
                onSubVariabilityClicked = { variability, subVariability ->
                    tracker?.track(
                        ClickEvent.newOfferVariability()
                            .withClickType(variability.state.toClickState())
                            .withValue(variability.trackingLabel),
                    )
                    viewModel.toggleSubVariability(variability, subVariability)
                },
                onVariabilityValueSelected = { variability, value ->
                    viewModel.selectVariabilityValue(variability, value)
                },
                onSubVariabilityValueSelected = { variability, subVariability, value ->
                    viewModel.selectSubVariabilityValue(variability, subVariability, value)
                },
                onVariabilityHelpClicked = { variability ->
                    viewModel.showVariabilityHelp(variability)
                },
                onSubVariabilityHelpClicked = { variability, subVariability ->
                    viewModel.showSubVariabilityHelp(variability, subVariability)
                },
                onOptionToggled = { enabled ->
                    val trackingValue = if (enabled) "enable" else "disable"
                    tracker?.track(ClickEvent.newOfferOption().withValue(trackingValue))
                    viewModel.setOptionEnabled(enabled)
                },
                onDriverCountChanged = { previousCount, newCount ->
                    // Going between zero and one driver is tracked as switching the option off or on
                    if (newCount == 0 && previousCount == 1) {
                        // Transitions are tracked as follows. 1→0 is Off, 0→1 is On, any other
                        // rise such as 2→3 is add, and any fall such as 3→2 is remove. An
                        // unchanged count is not tracked. updateDriverCount is called in every
                        // case.
                        tracker?.track(ClickEvent.newOfferDrabeBex().withClickType(ClickEvent.ClickType.Off))
                    } else if (newCount == 1 && previousCount == 0) {
                        tracker?.track(ClickEvent.newOfferDrabeBex().withClickType(ClickEvent.ClickType.On))
                    } else if (newCount > previousCount) {
                        tracker?.track(ClickEvent.newOfferAddDriver())
                    } else if (newCount < previousCount) {
                        tracker?.track(ClickEvent.newOfferRemoveDriver())
                    }
                    viewModel.updateDriverCount(newCount)
                },
                onBodyItemDisplayed = { item ->
                    viewModel.onBodyItemDisplayed(item)
                },
                onBodyItemClicked = { item ->
                    tracker?.track(ClickEvent.newOfferBodyItem())
                    viewModel.openBodyItem(item)
                },
                onMoreInfoClicked = {
                    tracker?.track(ClickEvent.newOfferMoreInfo())
                    viewModel.showMoreInfo()
                },
                onMileageSectionToggled = { expanded ->
                    tracker?.track(
                        ClickEvent.newOfferSection()
                            .withClickType(if (expanded) ClickEvent.ClickType.Open else ClickEvent.ClickType.Close)
                            .withValue("mileage"),
                    )
                },
                onSectionToggled = { expanded, trackerValue ->
                    tracker?.track(
                        ClickEvent.newOfferSection()
                            .withClickType(if (expanded) ClickEvent.ClickType.Open else ClickEvent.ClickType.Close)
                            .withValue(trackerValue),
                    )
                },
                onGuarantyClicked = { guaranty ->
                    val description = guaranty.description
                    if (description != null) {
                        // A guaranty without a description opens nothing and is not tracked.
                        viewModel.showGuarantyDescription(description)
                        tracker?.track(ClickEvent.newOfferGuaranty().withValue(guaranty.trackingLabel))
                    }
                },
                onInformationLinkClicked = { link ->
                    tracker?.track(link.target.clickEvent)
                    viewModel.openInformationLink(link)
                },
                onSubscribeClicked = {
                    tracker?.track(ClickEvent.newOfferSubscribe())
                    viewModel.subscribe()
                },
                onFirstConsentChanged = { accepted ->
                    tracker?.track(ClickEvent.newOfferFirstConsent().withValue(tracker?.offerCode()))
                    viewModel.setFirstConsent(accepted)
                },
                onSecondConsentChanged = { accepted ->
                    tracker?.track(ClickEvent.newOfferSecondConsent().withValue(tracker?.offerCode()))
                    viewModel.setSecondConsent(accepted)
                },
                onReloadClicked = {
                    viewModel.reload()
                },
                onContactClicked = {
                    tracker?.track(ClickEvent.newOfferContact())
                    viewModel.contact()
                },
                onCallbackClicked = {
                    tracker?.track(ClickEvent.newOfferCallback())
                    viewModel.requestCallback()
                },
            )
        }
    }

    /**
     * Maps a variability state to the tracked state; a toggle reports the state it switches to.
     */
    private fun VariabilityState.toClickState(): ClickEvent.ClickType = when (this) {
        is VariabilityState.Toggle -> if (isSelected) ClickEvent.ClickType.Off else ClickEvent.ClickType.On
        is VariabilityState.DropDown -> ClickEvent.ClickType.DropDown
        is VariabilityState.Nested -> state.toClickState()
    }

    /**
     * Stores the offer code on the tracker first, so later click events such as the consents carry
     * the current code.
     */
    private fun trackOfferState(trackingState: NewOfferPageTrackingState) {
        tracker?.updateOfferCode(trackingState.code)
        val params = ArrayList<AnalyticsParam>()
        // Code and label are always sent.
        params.add(AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Code, trackingState.code))
        params.add(AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Label, trackingState.label))
        // Prices and mileage are added only when present. For example, with only an annual price
        // and no mileage band, the event carries three parameters.
        trackingState.monthlyPrice?.let { monthlyPrice ->
            params.add(
                AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.MonthlyPrice, monthlyPrice.toAmountString()),
            )
        }
        trackingState.annualPrice?.let { annualPrice ->
            params.add(
                AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.AnnualPrice, annualPrice.toAmountString()),
            )
        }
        trackingState.annualMileage?.let { annualMileage ->
            val mileageValue = when (annualMileage) {
                AnnualMileageBand.LessThan5000 -> LowMileageDriverValue.LessThan5000
                AnnualMileageBand.LessThan8000 -> LowMileageDriverValue.LessThan8000
                AnnualMileageBand.GreaterThan8000 -> LowMileageDriverValue.MoreThan8000
            }
            params.add(
                AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.LowMileageDriver, mileageValue.value),
            )
        }
        // The list is spread into the varargs. Its order is code, label, monthly price, annual
        // price, then mileage.
        tracker?.track(OfferEvent.offerDisplayed(), *params.toTypedArray())
    }

    /**
     * Back is handed to the view model and never propagated further.
     */
    override fun onBackPressed(): BackNavigation.PropagationPolicy {
        viewModel?.onBackPressed()
        return BackNavigation.PropagationPolicy.NoPropagation
    }

    /**
     * Close is handled the same way as back: it goes to the view model and is not propagated.
     */
    override fun onClosePressed(): BackNavigation.PropagationPolicy {
        viewModel?.close()
        return BackNavigation.PropagationPolicy.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        NavigationBarStyleBuilder()
            .title(2131954624)
            .backgroundColor(2131100500)
            .contentColor(2131099814)
            .showBackButton(true)
            .showShadow(true)
            .build(navigationContext)

    /**
     * Creates the fragment with its [viewModel] and [tracker].
     */
    companion object Factory {
        // The only place viewModel and tracker are assigned. They are set after construction and
        // before the fragment is attached.
        fun newInstance(viewModel: ClaimsView, tracker: QuoteIdTracker): NewOfferFragment {
            val fragment = NewOfferFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            return fragment
        }
    }
}
