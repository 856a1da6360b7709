/*
 * A fragment that draws an address form with Compose and a modal bottom sheet. Its view model and
 * tracker arrive only through Factory.newInstance. The form content and the sheet panel read the
 * same collected view-model state. An action click shows the sheet and the close button hides it.
 * On its first composition the screen logs a view event and stores a back-press callback, which
 * getBackPressCondition exposes and which passes the sheet state to BottomSheetBackPressHandler.
 */
package app.parking.view

import address.zip.ZipCityFormViewModel
import analytics.EventHandler
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import compose.showModalBottomSheetContainer as LeoBottomSheetLayout
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import fr.melrovik.app.base.BackPressable
import fr.melrovik.app.base.BottomSheetBackPressHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class ParkingFragment: BaseFragment(), BackPressable {

    /**
     * Stays null unless newInstance sets it; FragmentContent composes nothing while it is null.
     */
    private var viewModel: ZipCityFormViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val currentViewModel = viewModel ?: return
        val coroutineScope = rememberCoroutineScope()
        // Starts hidden, and skipHalfExpanded means it moves straight between hidden and fully
        // expanded.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )

        // Keyed on Unit, this runs once when the content enters composition, not on each
        // recomposition. The callback captures this composition's sheetState and coroutineScope.
        LaunchedEffect(key1 = Unit) {
            tracker?.track(TrackerView.parkingScreen())
            setBackPressedCallback { shouldHandleBottomSheet(sheetState, coroutineScope) }
        }

        // Every new state emission recomposes both the sheet panel and the main form.
        val addressState by currentViewModel.state.collectAsState()

        LeoBottomSheetLayout(
            sheetContent = {
                showPanel(
                    viewState = addressState,
                    onClose = {
                        coroutineScope.launch {
                            // hide() suspends while the sheet animates, so it runs in the
                            // remembered scope.
                            sheetState.hide()
                        }
                    }
                )
            },
                content = {
                    loginPage(
                        viewData = addressState,
                        onPrimaryClick = {
                            tracker?.track(ClickEvent.parkingSubmit())
                            currentViewModel.submit()
                        },
                        onFirstChange = currentViewModel::didUpdateAddress,
                        onSecondChange = currentViewModel::didUpdateAdditional,
                        onActionClick = {
                            coroutineScope.launch {
                                // show() is also a suspend call, so it is launched the same way as
                                // hide().
                                sheetState.show()
                            }
                        }
                    )
                },
            sheetState = sheetState,
            shouldShow = true
        )
    }

    override fun isEnabled(): Boolean {
        return BottomSheetBackPressHandler.isBackPressAllowed(this)
    }

    /**
     * Stays null until the LaunchedEffect in FragmentContent runs, so getBackPressCondition
     * returns null before the first composition.
     */
    private var backPressedCallback: (() -> Boolean)? = null
    fun setBackPressedCallback(callback: (() -> Boolean)?) {
        backPressedCallback = callback
    }

    override fun getBackPressCondition(): (() -> Boolean)? {
        return backPressedCallback
    }

    /**
     * Returns the handler's result for this fragment and the given sheet state.
     */
    fun shouldHandleBottomSheet(sheetState: ModalBottomSheetState, coroutineScope: CoroutineScope): Boolean {
        return BottomSheetBackPressHandler.handleBackPress(
                backPressable = this@ParkingFragment,
                bottomSheetState = sheetState,
                bottomSheetCoroutineScope = coroutineScope
        )
    }

    companion object Factory {

        fun newInstance(viewModel: ZipCityFormViewModel, tracker: EventHandler): ParkingFragment
        {
            val fragment = ParkingFragment()

            fragment.viewModel = viewModel
            fragment.tracker = tracker
            // The view model gets the fragment as its lifecycle owner before the fragment is
            // returned.
            viewModel.attachLifecycleOwner(fragment)

            return fragment
        }
    }

}
