/*
 * Shows a partnership presentation screen in Compose with a help bottom sheet, and routes
 * navigation bar buttons and back presses to the view model and tracker. The create factory fills
 * three nullable fields after construction, and every member reading them skips its work while
 * they are null. FragmentContent builds a hidden sheet state and registers a back handler that
 * closes over it, so back presses can reach the sheet only after the first composition. The left
 * and center navigation properties track an event and navigate each time they are read.
 */
package app.ui.partnership

import analytics.EventHandler
import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import app.contract.flow3.NordaZaContract
import compose.showModalBottomSheetContainer
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.partnership.PartnershipHelpScreen
import app.partnership.PartnershipPresentationScreen
import app.partnership.presentation.PartnershipPresentationNavBarConfiguration as NavBarConfiguration
import app.tracking2.ClickEvent
import dialog.MessageDialogBuilder
import fr.melrovik.app.base.BackPressable
import fr.melrovik.app.base.BottomSheetBackPressHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseFragment

class PartnershipPresentationFragment : BaseFragment(), BackPressable, BackPressedListener {

    /**
     * Null until create assigns them, so every use goes through a null check.
     */
    private var viewModel: NordaZaContract? = null
    private var navBarConfiguration: NavBarConfiguration? = null
    private var tracker: EventHandler? = null

    private var backHandler: (() -> Boolean)? = null

    /**
     * When navBarConfiguration is null, none of the colour, button or title setters run before
     * build.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        val builder = MessageDialogBuilder()
        navBarConfiguration?.let {
            builder.setColor(it.backgroundColor)
            builder.setShowFirstButton(it.hasBackButton)
            builder.setShowSecondButton(it.hasCloseButton)
            builder.setTextRes(it.title)
        }
        return builder.build(navigationContext)
    }

    companion object  {
        fun create(
            viewModel: NordaZaContract,
            navBarConfiguration: NavBarConfiguration,
            tracker: EventHandler,
        ): PartnershipPresentationFragment {
            // The values live in plain fields rather than fragment arguments, so an instance made
            // without create has all three null.
            return PartnershipPresentationFragment().apply {
                this.viewModel = viewModel
                this.navBarConfiguration = navBarConfiguration
                this.tracker = tracker
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun FragmentContent() {
        // With no view model, nothing is composed and no back handler is registered.
        viewModel?.let { vm ->
            LaunchedEffect(Unit) { tracker?.track(vm.content.trackerView) }
            val coroutineScope = rememberCoroutineScope()
            // skipHalfExpanded makes show() go straight from hidden to fully expanded.
            val sheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )

            LaunchedEffect(Unit) {
                // Registered once per composition entry rather than on every recomposition. Until
                // this runs, getBackPressCondition returns null.
                setBackHandler { shouldCloseSheet(sheetState, coroutineScope) }
            }

            // The sheet content is empty when helpViewData is null, though the secondary click
            // still opens the sheet.
            showModalBottomSheetContainer(sheetContent = {
                vm.content.helpViewData?.let { data ->
                    PartnershipHelpScreen(
                        partnershipHelpViewData = data,
                        onClick = { coroutineScope.launch { sheetState.hide() } }
                    )
                }
            }, shouldShow = true, sheetState = sheetState, content = {
                PartnershipPresentationScreen(
                    viewData = vm.content,
                    onPrimaryClick = {
                        vm.navigateBack()
                        tracker?.track(vm.content.trackerClick)
                    },
                    onSecondaryClick = { coroutineScope.launch { sheetState.show() } },
                )
            })
        }

    }

    /**
     * Reading this property has side effects: a dismiss event is tracked only when trackerView is
     * non-null, then the app navigates home, and NoPropagation keeps the press from going further.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.content?.trackerView?.let {
            tracker?.track(ClickEvent.AppEvents.dismiss(screenTracker = it))
        }
        viewModel?.navigateToHome()
        return PropagationPolicy.PropagationMode.NoPropagation
    }
    /**
     * Mirrors leftPropagation, but tracks a close event and navigates to the offer.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.content?.trackerView?.let {
            tracker?.track(ClickEvent.AppEvents.close(screenTracker = it))
        }
        viewModel?.navigateToOffer()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Returns null until the LaunchedEffect in FragmentContent has run.
     */
    override fun getBackPressCondition(): (() -> Boolean)? = backHandler

    override fun isEnabled(): Boolean = BottomSheetBackPressHandler.isBackPressAllowed(this)

    fun shouldCloseSheet(sheetState: ModalBottomSheetState, coroutineScope: CoroutineScope): Boolean =
        BottomSheetBackPressHandler.handleBackPress(this, sheetState, coroutineScope)

    /**
     * Reports the event as handled whatever popStrategy is, including null.
     */
    override fun onBackPressedEvent(popStrategy: PopStrategy?) = true

    /**
     * Passing null clears the handler, so getBackPressCondition returns null again.
     */
    fun setBackHandler(handler: (() -> Boolean)?) {
        backHandler = handler
    }

}
