/*
 * Hosts the new-offer Compose page inside a fragment: it reads a state flow from a view model,
 * renders the matching dialog, a modal bottom sheet and the page, and forwards each user action to
 * the view model, usually after sending a tracking event. The view model and tracker are plain
 * fields set only by Factory.newInstance. FragmentContent draws nothing while the view model is
 * null, and every tracking call is skipped while the tracker is null. The state drives the UI one
 * way: a new bottomSheetViewState shows or hides the sheet, and a new trackingState sends an
 * offer-displayed event. The back-press condition exists only after the page has first been
 * composed, because a launched effect assigns it there.
 */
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
import app.text2.formatWithPattern as toAmountString
import app.helpers.WindowAttach
import app.housing2.AnalyticsParam
import app.housing2.MileageBand as LowMileageDriverValue
import app.housing2.PaymentFrequency as PaymentFrequencyValue
import app.navigation.builder.NavigationBarStyleBuilder
import app.navigation5.PropagationPolicy
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.tracking2.ClickEvent
import app.tracking2.TrackerEvent as OfferEvent
import app.tracking2.TrackerView
import app.tracking3.QuoteIdTracker
import compose.showModalBottomSheetContainer as AppBottomSheetLayout
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import fr.melrovik.app.base.BackPressable
import fr.melrovik.app.base.BottomSheetBackPressHandler
import kotlinx.coroutines.launch
import newoffer.AnnualMileageBand
import newoffer.ChatConfirmDialog
import newoffer.DisplayDialog
import newoffer.offerFooterBar as ExplanationSheet
import newoffer.offerContent as GuarantyDescriptionSheet
import newoffer.NewOfferBodyState as NewOfferBottomSheetState
import newoffer.NewOfferBodyVariability
import newoffer.NewOfferPage
import newoffer.NewOfferPageTrackingState
import newoffer.OfferInfoContent as NoticeSheet
import newoffer.ActionDialog as OfferChangeDialog
import newoffer.PaymentFrequency
import newoffer.valuePicker as ValuePickerSheet
import newoffer.VariabilityState
import newoffer.variabilityHelpDialog

/**
 * Besides its Compose content, the fragment gives the navigation host a back-press condition, an
 * enabled flag and propagation modes that send back and center actions to the view model.
 */
class NewOfferFragment : BaseFragment(), BackPressable {

    /**
     * Stays null unless newInstance sets it. While null, onViewCreated collects nothing and
     * FragmentContent returns before composing anything.
     */
    private var viewModel: ClaimsView? = null
    /**
     * Every use goes through a safe call, so a null tracker only drops events and never stops the
     * view model calls that follow.
     */
    private var tracker: QuoteIdTracker? = null

    /**
     * Stays null until the first composition's LaunchedEffect stores a lambda that holds the sheet
     * state and coroutine scope of that composition.
     */
    private var backPressCondition: (() -> Boolean)? = null

    /**
     * Before FragmentContent has run once, this returns null.
     */
    override fun getBackPressCondition(): (() -> Boolean)? = backPressCondition

    /**
     * The decision is handed to BottomSheetBackPressHandler with this fragment, so it does not
     * read the local sheet state.
     */
    override fun isEnabled(): Boolean = BottomSheetBackPressHandler.isBackPressAllowed(this)

    /**
     * Called when the Fragment is ready to display content to the user.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collection belongs to the view lifecycle, so it ends when the view is destroyed
        // rather than when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it drops
            // below, so register or unregister calls happen only while resumed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Each emitted state switches the registration: a loading state unregisters the
                // fragment, and any other state registers it again. A null view model makes this a
                // no-op, and the coroutine just finishes.
                viewModel?.state?.collect { state ->
                    if (state.isLoading) unregisterFragment() else registerFragment()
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
        // The local val shadows the nullable field, so every lambda below captures a non-null
        // instance.
        val viewModel = viewModel ?: return

        // Each new value on the flow recomposes this function, and every branch below reads the
        // same snapshot.
        val state by viewModel.state.collectAsState()

        // At most one dialog is shown, chosen by the concrete DisplayDialog subtype. Every
        // dialog's dismiss path calls validate.
        when (val displayedDialogState = state.displayDialog) {
            is DisplayDialog.Dismissed -> {
                // onChat closes the dialog before the chat is opened.
                ChatConfirmDialog(
                    onConfirmClick = { viewModel.dismiss() },
                    onChatClick = {
                        viewModel.validate()
                        viewModel.onDone()
                    },
                    onDismiss = { viewModel.validate() },
                )
            }

            is DisplayDialog.Confirmed,
            is DisplayDialog.Pending,
            -> {
                // Both states open the same dialog. showDialog receives the concrete state, so
                // the view model can tell them apart.
                OfferChangeDialog(
                    onClick = { viewModel.showDialog(displayedDialogState) },
                    onDismiss = { viewModel.validate() },
                )
            }

            is DisplayDialog.VariabilityHelp -> {
                // The help content comes from the state itself, so the view model chooses what
                // text is shown.
                variabilityHelpDialog(displayedDialogState.help, onDismiss = { viewModel.validate() })
            }

            // A null dialog state composes no dialog.
            null -> Unit
        }

        // This scope lives as long as this composition. It runs the sheet's show and hide
        // animations and is passed to the back-press handler.
        val coroutineScope = rememberCoroutineScope()
        // Because half-expanded is skipped, the sheet moves only between hidden and fully
        // expanded.
        val modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

        // With the Unit key this runs once each time the content enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            // The page view event is sent once per entry into composition, before any
            // offer-displayed event from the effect below.
            tracker?.track(TrackerView.newOffer())
            backPressCondition = {
                BottomSheetBackPressHandler.handleBackPress(this@NewOfferFragment, modalBottomSheetState, coroutineScope)
            }
        }

        // Read into a val so it can serve as the effect key, because state is a delegated
        // property.
        val trackingState = state.trackingState
        // Keyed by value, so a new trackingState that equals the previous one does not track
        // again.
        LaunchedEffect(trackingState) {
            trackOfferState(state.trackingState)
        }

        // A sheet hidden by the user is also cleared from the page state
        LaunchedEffect(modalBottomSheetState.isVisible) {
            // The second check means showLoading is called only when the sheet was hidden while
            // the state still holds a sheet, for example when the user swipes it down. When the
            // view model clears the sheet itself, the state is already null, so nothing is called.
            if (!modalBottomSheetState.isVisible && state.bottomSheetViewState != null) {
                // This is the same call the sheets' close buttons make, so dismissing by gesture
                // and by button lead to the same state.
                viewModel.showLoading()
            }
        }

        // Captured as a val so the effect below restarts whenever the sheet state changes,
        // including a switch from one sheet type to another.
        val bottomSheetViewState = state.bottomSheetViewState
        LaunchedEffect(bottomSheetViewState) {
            // The animation runs in the remembered scope, not the effect's own scope, so a later
            // key change does not cancel a show or hide already in progress.
            coroutineScope.launch {
                if (state.bottomSheetViewState == null) {
                    // A null sheet state hides the sheet. Any non-null state shows it, even if it
                    // is already visible.
                    modalBottomSheetState.hide()
                } else {
                    modalBottomSheetState.show()
                }
            }
        }

        // The first lambda is the sheet content and the trailing lambda is the page. Both are
        // recomposed from the same state snapshot.
        AppBottomSheetLayout(
            {
                // The sheet body is chosen by the type of bottomSheetViewState. A null state
                // leaves the sheet empty while it animates out.
                when (val bottomSheet = state.bottomSheetViewState) {
                    is NewOfferBottomSheetState.Variability -> {
                        // Only one level of nesting is unwrapped. If the result is not a value
                        // selection, the sheet shows no content.
                        var variabilityState = bottomSheet.data.componentType
                        // A nested state is picked like the state it wraps
                        if (variabilityState is VariabilityState.VariabilityWithSubVariability) {
                            // For example, a VariabilityWithSubVariability whose main is a
                            // ValueSelection is shown as that ValueSelection's picker.
                            variabilityState = variabilityState.main
                        }
                        // Any other result, such as a Toggle, leaves the sheet blank while the
                        // state stays set.
                        if (variabilityState is VariabilityState.ValueSelection) {
                            // A null selected value is ignored. A non-null value is sent with the
                            // variability data the sheet was opened for.
                            ValuePickerSheet(
                                title = bottomSheet.data.title,
                                componentType = variabilityState,
                                onSelectValue = { value ->
                                    value?.let { viewModel.updateVariability(bottomSheet.data, it) }
                                },
                                onCloseClick = { viewModel.showLoading() },
                            )
                        }
                    }

                    is NewOfferBottomSheetState.SubVariability -> {
                        // Unlike the variability picker, a nested state is not unwrapped here, so
                        // only a direct value selection gets a picker.
                        val variabilityState = bottomSheet.sub.componentType
                        // A nested VariabilityWithSubVariability here also leaves the sheet blank.
                        if (variabilityState is VariabilityState.ValueSelection) {
                            ValuePickerSheet(
                                title = bottomSheet.sub.title,
                                componentType = variabilityState,
                                onSelectValue = { value ->
                                    value?.let {
                                        // The parent variability is passed along, so the view
                                        // model can update the sub-variability within its parent.
                                        viewModel.updateSubVariability(bottomSheet.main, bottomSheet.sub, it)
                                    }
                                },
                                onCloseClick = { viewModel.showLoading() },
                            )
                        }
                    }

                    is NewOfferBottomSheetState.NotApplicable -> {
                        // The key is Unit, but the effect sits inside this branch, so the view is
                        // tracked each time this sheet type enters composition, not on
                        // recomposition.
                        LaunchedEffect(Unit) {
                            tracker?.track(TrackerView.newOfferExplanation())
                        }
                        // The two buttons send different click events, but both end in
                        // showLoading.
                        ExplanationSheet(
                            onValidateClick = {
                                tracker?.track(ClickEvent.newOfferExplanationPrimary())
                                viewModel.showLoading()
                            },
                            onCloseClick = {
                                tracker?.track(ClickEvent.newOfferExplanationSecondary())
                                viewModel.showLoading()
                            },
                        )
                    }

                    is NewOfferBottomSheetState.GuarantyDetails -> {
                        // Built on each composition from the current label and shared by the view
                        // event and both click events, so all three report the same guaranty.
                        val trackerArgument = AnalyticsParam.StringParam(
                            AnalyticsParam.AnalyticsKey.Value,
                            bottomSheet.data.label,
                        )
                        // This runs once each time the guaranty sheet enters composition. A change
                        // of label while the sheet stays open is not tracked as a new view.
                        LaunchedEffect(Unit) {
                            tracker?.track(TrackerView.newOfferGuarantyDescription(), trackerArgument)
                        }
                        // As with the explanation sheet, both buttons close the sheet through
                        // showLoading after sending their own click event.
                        GuarantyDescriptionSheet(
                            viewData = bottomSheet.data,
                            onValidateClick = {
                                tracker?.track(ClickEvent.newOfferGuarantyPrimary(), trackerArgument)
                                viewModel.showLoading()
                            },
                            onCloseClick = {
                                tracker?.track(ClickEvent.newOfferGuarantySecondary(), trackerArgument)
                                viewModel.showLoading()
                            },
                        )
                    }

                    is NewOfferBottomSheetState.Unavailable -> {
                        // The notice sheet has only a close action and sends no tracking events.
                        NoticeSheet(onCloseClick = { viewModel.showLoading() })
                    }

                    // A null state gives empty sheet content.
                    null -> Unit
                }
            },
            modalBottomSheetState,
            true,
            WindowAttach.Activity,
        ) {
            // The page gets the view data and the error flag from the same state snapshot as the
            // sheet. Its callbacks are the only route from page interactions to the view model.
            NewOfferPage(
                viewData = state.viewData,
                showErrorToast = state.displayError,
                onLevyChanged = { paymentFrequency ->
                    val trackingValue = when (paymentFrequency) {
                        // The when covers both PaymentFrequency values with no else branch, so a
                        // new value would fail to compile until it is mapped here.
                        PaymentFrequency.Monthly -> PaymentFrequencyValue.MonthlyFrequency.value
                        PaymentFrequency.Yearly -> PaymentFrequencyValue.YearlyFrequency.value
                    }
                    tracker?.track(ClickEvent.newOfferPaymentFrequency().withValue(trackingValue))
                    viewModel.addLevy(paymentFrequency)
                },
                onSelectOptionClick = { offerId ->
                    viewModel.removeItem(offerId)
                },
                onScrollToDetailsClick = { expanded ->
                    if (expanded) {
                        // Opening and closing the details send different events, and neither
                        // reaches the view model.
                        tracker?.track(ClickEvent.newOfferDetailsOpen())
                    } else {
                        tracker?.track(ClickEvent.newOfferDetailsClose())
                    }
                },
                onLowMileageDriverValueChanged = { annualMileage ->
                    if (annualMileage != null) {
                        // The page band is mapped to the tracking band: LessThan5000 and
                        // LessThan8000 keep their names, while GreaterThan8000 becomes
                        // MoreThan8000.
                        val mileageValue = when (annualMileage) {
                            AnnualMileageBand.LessThan5000 -> LowMileageDriverValue.LessThan5000
                            AnnualMileageBand.LessThan8000 -> LowMileageDriverValue.LessThan8000
                            AnnualMileageBand.GreaterThan8000 -> LowMileageDriverValue.MoreThan8000
                        }
                        // The event carries the tracking band's value, while the view model gets
                        // the page band unchanged.
                        tracker?.track(ClickEvent.newOfferAnnualMileage().withValue(mileageValue.value))
                        // A null band reaches neither the tracker nor the view model.
                        viewModel.applyChange(annualMileage)
                    }
                },
                onLowMileageDriverHelpClick = {
                    tracker?.track(ClickEvent.newOfferMileageInfo())
                    viewModel.next()
                },
                onVariabilityClick = { variability ->
                    trackVariability(variability)
                    viewModel.removeVariability(variability)
                },
                onSubVariabilityClick = { variability, subVariability ->
                    trackVariability(variability)
                    viewModel.removeSubVariability(variability, subVariability)
                },
                onVariabilityCheckedChange = { variability, checked ->
                    trackVariability(variability)
                    viewModel.updateVariability(variability, checked)
                },
                onSubVariabilityCheckedChange = { variability, subVariability, checked ->
                    trackVariability(variability)
                    viewModel.updateSubVariability(variability, subVariability, checked)
                },
                onVariabilityHelp = { variability ->
                    viewModel.selectVariability(variability)
                },
                onSubVariabilityHelp = { variability, subVariability ->
                    viewModel.selectSubVariability(variability, subVariability)
                },
                onAdditionalDriversCheckedChange = { enabled ->
                    val trackingValue = if (enabled) "enable" else "disable"
                    tracker?.track(ClickEvent.newOfferOption().withValue(trackingValue))
                    viewModel.setAdditionalDriversEnabled(enabled)
                },
                onNumberOfChildrenChange = { previousCount, newCount ->
                    // Going between zero and one is tracked as switching the option off or on
                    if (newCount == 0 && previousCount == 1) {
                        // Transitions are tracked as follows. 1→0 is Off, 0→1 is On, any other
                        // rise such as 2→3 is add, and any fall such as 3→2 is remove. An
                        // unchanged count is not tracked. setChildrenCount is called in every
                        // case.
                        tracker?.track(ClickEvent.newOfferDrabeBex().withClickType(ClickEvent.ClickType.Off))
                    } else if (newCount == 1 && previousCount == 0) {
                        // The checks are ordered, so only an exact 0→1 counts as On. For example,
                        // 0→2 falls through to the rise branch and is tracked as add.
                        tracker?.track(ClickEvent.newOfferDrabeBex().withClickType(ClickEvent.ClickType.On))
                    } else if (newCount > previousCount) {
                        // Likewise, 2→0 is not Off but is tracked as remove by the next branch.
                        tracker?.track(ClickEvent.newOfferAddDriver())
                    } else if (newCount < previousCount) {
                        tracker?.track(ClickEvent.newOfferRemoveDriver())
                    }
                    viewModel.setChildrenCount(newCount)
                },
                onDrabeBexClick = { driver ->
                    viewModel.removeDriver(driver)
                },
                onDrabeBexDeleteClick = { driver ->
                    viewModel.addDriver(driver)
                },
                onAdditionalDriversAddClick = {
                    viewModel.reset()
                },
                onLowMileageDriverExpandedChange = { expanded ->
                    tracker?.track(
                        ClickEvent.newOfferSection()
                            .withClickType(if (expanded) ClickEvent.ClickType.Open else ClickEvent.ClickType.Close)
                            .withValue("mileage"),
                    )
                },
                onGuaranteeExpandedChange = { expanded, trackerValue ->
                    tracker?.track(
                        ClickEvent.newOfferSection()
                            .withClickType(if (expanded) ClickEvent.ClickType.Open else ClickEvent.ClickType.Close)
                            .withValue(trackerValue),
                    )
                },
                onGuarantyDetailClick = { item ->
                    val description = item.guarantyDescription
                    if (description != null) {
                        // Items without a description do nothing. Otherwise the description is
                        // rendered first, and then the click is tracked with the item's own
                        // tracker value.
                        viewModel.render(description)
                        tracker?.track(ClickEvent.newOfferGuaranty().withValue(item.trackerValue))
                    }
                },
                onLinkClick = { link ->
                    tracker?.track(ClickEvent.newOfferLink().withValue(link.type.name))
                    viewModel.openLink(link)
                },
                onPrivacyPolicyClick = {
                    viewModel.dismissDialog()
                },
                onSaveClick = { sendEmail ->
                    viewModel.updateEmailConsent(sendEmail)
                },
                onSubscribeClick = { sendEmail ->
                    tracker?.track(ClickEvent.newOfferSubscribe())
                    viewModel.confirmEmail(sendEmail)
                },
                onErrorDisplayed = {
                    viewModel.clearData()
                },
                onFaqClick = {
                    tracker?.track(ClickEvent.newOfferMoreInfo())
                    viewModel.refresh()
                },
                onCompareClick = {
                    viewModel.goBack()
                },
            )
        }
    }

    /**
     * Maps a variability state to the tracked state; a toggle reports the state it switches to.
     */
    private fun VariabilityState.toClickState(): ClickEvent.ClickType = when (this) {
        is VariabilityState.Toggle -> if (selectedValue) ClickEvent.ClickType.Off else ClickEvent.ClickType.On
        is VariabilityState.ValueSelection -> ClickEvent.ClickType.DropDown
        is VariabilityState.VariabilityWithSubVariability -> main.toClickState()
    }

    /**
     * Called before each variability action reaches the view model, so the click type reflects the
     * state before the change. For example, a Toggle whose selectedValue is true is tracked as
     * Off.
     */
    private fun trackVariability(variability: NewOfferBodyVariability) {
        tracker?.track(
            ClickEvent.newOfferVariability()
                .withClickType(variability.componentType.toClickState())
                .withValue(variability.trackerValue),
        )
    }

    /**
     * The code and label are always sent, and each price or mileage is added only when it is
     * non-null. For example, a state with a monthly price, no yearly price and no mileage sends
     * three parameters.
     */
    private fun trackOfferState(trackingState: NewOfferPageTrackingState) {
        val params = ArrayList<AnalyticsParam>()
        params.add(AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Code, trackingState.selectedOffer))
        params.add(AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Label, trackingState.selectedOfferLabel))
        // Each price is formatted into a string before being sent, like every other parameter in
        // this list.
        trackingState.monthlyPrice?.let { monthlyPrice ->
            params.add(
                AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.MonthlyPrice, monthlyPrice.toAmountString()),
            )
        }
        // An annual price is reported separately from the monthly one, so either, both or neither
        // may appear.
        trackingState.yearlyPrice?.let { annualPrice ->
            params.add(
                AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.AnnualPrice, annualPrice.toAmountString()),
            )
        }
        // This uses the same band mapping as the mileage click handler, so the displayed event and
        // click events report matching values.
        trackingState.lowMileageDriverValue?.let { annualMileage ->
            val mileageValue = when (annualMileage) {
                AnnualMileageBand.LessThan5000 -> LowMileageDriverValue.LessThan5000
                AnnualMileageBand.LessThan8000 -> LowMileageDriverValue.LessThan8000
                AnnualMileageBand.GreaterThan8000 -> LowMileageDriverValue.MoreThan8000
            }
            params.add(
                AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.LowMileageDriver, mileageValue.value),
            )
        }
        // The list is spread into the vararg, so the event gets only the parameters that were
        // added above.
        tracker?.track(OfferEvent.offerDisplayed(), *params.toTypedArray())
    }

    /**
     * Back is handed to the view model, which asks whether to chat instead, and never propagated
     * further.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        // The getter has a side effect, so each read of this property calls the view model again.
        viewModel?.showInformationDialog()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Each read opens the vehicle flow through the view model and stops the center action from
     * going any further.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.openVehicle()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * A new style is built for the given context on each call, with a back button and shadow
     * always turned on.
     */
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
        // Both dependencies are set before the fragment is attached, so they are in place when
        // onViewCreated and FragmentContent first read them.
        fun newInstance(viewModel: ClaimsView, tracker: QuoteIdTracker): NewOfferFragment {
            val fragment = NewOfferFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            return fragment
        }
    }
}
