/*
 * Shows a place-selection screen with a modal help bottom sheet, and both render the same view
 * state collected from the view model. The view model and tracker are injected through create; if
 * the view model is missing, FragmentContent draws nothing. The first composition installs the
 * back-press condition, which captures that composition's sheet state and coroutine scope so back
 * handling can act on the sheet. The left and center navigation actions each track an event,
 * delegate navigation to the view model and return NoPropagation.
 */
package claim.garage4

import analytics.EventHandler
import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import app.housing2.InspectionLocation
import compose.showModalBottomSheetContainer as LeoBottomSheetLayout
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import fr.melrovik.app.R
import fr.melrovik.app.base.BackPressable
import fr.melrovik.app.base.BottomSheetBackPressHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class ClaimGarageAppointmentServicePlaceFragment : BaseFragment(), BackPressable {
    /**
     * Set only through create; while null, FragmentContent returns early and the navigation
     * getters skip navigation.
     */
    private var viewModel: ClaimGarageAppointmentServicePlaceViewModel? = null
    private var analytics: EventHandler? = null
    private val analyticsContext = TrackerView.claimGarageServicePlace
    /**
     * Stays null until the first composition's LaunchedEffect assigns it, so getBackPressCondition
     * returns null before then.
     */
    private var backPressCondition: (() -> Boolean)? = null


    @Composable
    override fun FragmentContent() {
        // Returning here leaves an empty composition when the fragment was built without create.
        val viewModel = this.viewModel ?: return

        val bottomSheetState =
            rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
        val coroutineScope = rememberCoroutineScope()

        // Keyed on Unit, so the screen view is tracked and the back-press lambda assigned once per
        // entry into composition.
        LaunchedEffect(Unit) {
            analytics?.track(analyticsContext)
            backPressCondition = {
                shouldCloseSheet(
                    bottomSheetState,
                    coroutineScope
                )
            }
        }

        // Handle modal bottom sheet analytics
        LaunchedEffect(bottomSheetState.isVisible) {
            // The effect restarts on every visibility change; this guard tracks only the switch to
            // visible, never hiding.
            if (bottomSheetState.isVisible) {
                analytics?.track(TrackerView.claimGarageServicePlaceSheet)
            }
        }

        val state by viewModel.viewState.collectAsState()

        LeoBottomSheetLayout(
            sheetContent = {
                ClaimGarageAppointmentContent(
                    viewState = state,
                    onCloseClick = {
                        analytics?.track(ClickEvent.servicePlaceSheetBack)
                        coroutineScope.launch {
                            // hide() suspends, so it runs in the remembered scope; closing tracks
                            // an event while "understood" hides without tracking.
                            bottomSheetState.hide()
                        }
                    },
                    onUnderstoodClick = {
                        coroutineScope.launch {
                            bottomSheetState.hide()
                        }
                    }
                )
            },
            sheetState = bottomSheetState,
            shouldShow = true,
            content = {
                PlaceSelectionContent(
                    viewState = state,
                    onClickHelp = {
                        analytics?.track(ClickEvent.servicePlaceClose)
                        coroutineScope.launch {
                            // show() suspends until the sheet is shown, hence the launch from the
                            // click callback.
                            bottomSheetState.show()
                        }
                    },
                    onClickPlace = { place ->
                        // Track place selection
                        analytics?.track(
                            ClickEvent.servicePlaceSelect.withValue(
                                when (place) {
                                    // A when used as an expression must be exhaustive, so these
                                    // two branches cover every ServicePlace; each maps to the
                                    // InspectionLocation value sent with the event.
                                    ServicePlace.ToTheGarage -> InspectionLocation.AtGarage.value
                                    ServicePlace.AtHome -> InspectionLocation.AtHome.value
                                }
                            )
                        )
                        viewModel.selectPlace(place)
                    }
                )
            }
        )
    }

    /**
     * A getter with side effects: every read tracks an event and navigates back, so it should be
     * read only when the left button is pressed.
     */
    override val leftPropagation: PropagationMode get() {
        analytics?.track(ClickEvent.back(analyticsContext))
        viewModel?.navigateBack()
        return PropagationMode.NoPropagation
    }

    /**
     * Same pattern as leftPropagation, but it routes to garage booking and tracks a close event.
     */
    override val centerPropagation: PropagationMode get() {
        analytics?.track(ClickEvent.close(analyticsContext))
        viewModel?.navigateToGarageBooking()
        return PropagationMode.NoPropagation
    }

    /**
     * Passes this fragment as the BackPressable; the Boolean returned is what the
     * backPressCondition lambda yields.
     */
    fun shouldCloseSheet(bottomSheetState: ModalBottomSheetState, coroutineScope: CoroutineScope): Boolean {
        return BottomSheetBackPressHandler.handleBackPress(
            backPressable = this,
            bottomSheetState = bottomSheetState,
            bottomSheetCoroutineScope = coroutineScope
        )
    }

    override fun getBackPressCondition(): (() -> Boolean)? = backPressCondition

    override fun isEnabled(): Boolean {
        // Leaves the enabled decision to the shared handler, given this fragment.
        return BottomSheetBackPressHandler.isBackPressAllowed(this)
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder().setTextRes(R.string.settings_auto_payment_cancel_message)
            .setShowSecondButton(true).setShowFirstButton(true).build(navigationContext)
    }

    companion object {
        fun create(
            viewModel: ClaimGarageAppointmentServicePlaceViewModel,
            tracker: EventHandler?
        ): ClaimGarageAppointmentServicePlaceFragment {
            val fragment = ClaimGarageAppointmentServicePlaceFragment()
            fragment.viewModel = viewModel
            fragment.analytics = tracker
            // The view model gets this fragment as its lifecycle owner before the fragment is
            // returned.
            viewModel.attachLifecycleOwner(fragment)
            return fragment

        }
    }
}
