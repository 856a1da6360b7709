/*
 * A Compose fragment that renders VehicleScreen from the ui state of a VehiclesViewModelBase and
 * sends user actions back to that view model. The view model and tracker are private and set only
 * by create. A fragment built any other way has both null, so it renders nothing, tracks nothing
 * and skips fetches. onCreate fetches goods again on every resume.
 */
package app.vehicles

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.EventHandler
import app.di4.ErrorDialogs
import app.tracking2.TrackerView
import app.vehicle5.VehicleScreen
import app.vehicles2.CCVehiclesViewState as VehiclesViewState
import cc.vehicles.VehiclesViewModelBase
import dialog.MessageDialogBuilder
import fr.melrovik.app.App
import fr.melrovik.app.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

/**
 * Fragment showing the list of vehicles.
 */
class VehiclesFragment : BaseFragment() {

    /**
     * Stays null unless create set it, in which case FragmentContent returns before composing
     * anything.
     */
    private var viewModel: VehiclesViewModelBase? = null

    /**
     * When null, the vehicles view event is silently not tracked.
     */
    private var tracker: EventHandler? = null

    @Inject
    lateinit var navigator: ErrorDialogs

    /**
     * Injection runs at construction, so navigator is set before any lifecycle callback.
     */
    init {
        App.component().inject(this)
    }

    @Composable
    override fun FragmentContent() {
        // Keyed on Unit, so tracking runs once when the content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.vehiclesView())
        }
        val vm = viewModel ?: return@FragmentContent
        // remember(vm) keeps the same state flow across recompositions and asks for a new one only
        // if vm changes; collectAsState recomposes on each new value.
        val state = readUiState(remember(vm) { vm.getUiState() }.collectAsState())
        // onRetry maps to onAddVehicleClick, which fetches goods; onClick maps to onBackClick,
        // which navigates to adding a good.
        VehicleScreen(
            viewState = state,
            onVehicleSelect = { goodId, vehicleId ->
                onVehicleGoodSelected(viewModel = vm, goodId = goodId, vehicleId = vehicleId)
            },
            onRetry = { onAddVehicleClick(viewModel = vm) },
            onClick = { onBackClick(viewModel = vm) }
        )
    }

    private fun readUiState(state: State<VehiclesViewState>): VehiclesViewState =
        state.value

    private fun onVehicleGoodSelected(viewModel: VehiclesViewModelBase, goodId: String, vehicleId: String) {
        viewModel.navigateToGoodDetails(goodId, vehicleId)
    }

    private fun onAddVehicleClick(viewModel: VehiclesViewModelBase) {
        viewModel.fetchGoods()
    }

    private fun onBackClick(viewModel: VehiclesViewModelBase) {
        viewModel.navigateToAddGood()
    }

    /**
     * Uses a message dialog with only its first button shown and the care_plus_payement text.
     */
    override fun getNavigationBarStyle(
        navigationContext: Context
    ) = MessageDialogBuilder()
        .setShowFirstButton(true)
        .setShowSecondButton(false)
        .setTextRes(R.string.care_plus_payement)
        .build(navigationContext)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // The block is cancelled when the fragment drops below RESUMED and started again on
            // the next resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Refresh the goods each time the screen is resumed
                viewModel?.fetchGoods()
            }
        }
    }

    companion object {
        fun create(viewModel: VehiclesViewModelBase, tracker: EventHandler): VehiclesFragment {
            return VehiclesFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                // The fragment registers itself as lifecycle owner during create, before it is
                // attached anywhere.
                viewModel.attachLifecycleOwner(lifecycleOwner = this)
            }
        }
    }
}
