/*
 * Hosts the phone number update screen in a fragment and wires its input, next and error callbacks
 * to a PhoneNumberUpdateViewModel. Instances need to be built through create, which sets the view
 * model, tracker and region and registers the screen as the view model's lifecycle owner. The left
 * and center navigation bar actions forward to the view model's back and next-step handling.
 * Composition collects the view model's state and a phone mask resolved once for the region.
 */
package ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.phone2.PhoneRegionProvider
import analytics.EventHandler
import dialog.MessageDialogBuilder
import region.Country
import ui.fragment.BaseFragment

class RegionScreen : BaseFragment() {

    private var viewModel: PhoneNumberUpdateViewModel? = null
    private lateinit var tracker: EventHandler
    private var region: Country? = null

    /**
     * Each read of this getter calls goBack, so it acts whenever the base class queries the
     * policy; returning NoPropagation keeps the event from going further.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.goBack()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.navigateToNextStep()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setTextRes(2131954067)
            .build(navigationContext)

    @Composable
    override fun FragmentContent() {
        // Composes nothing if the screen was not built through create.
        val vm = viewModel ?: return

        val state by vm.state.collectAsState()
        // Because of remember, the mask is computed on first composition and kept across
        // recompositions even if region is later reassigned; a null region is handed to maskFor
        // unchanged.
        val regionFormat by
            remember {
                mutableStateOf(PhoneRegionProvider.maskFor(region))
            }
        PhoneNumberUpdateScreen(
            viewState = state,
            onClickNext = { vm.onNextClicked() },
            onInputChange = { query: String -> vm.updateInput(query) },
            onErrorToastDisplayed = { vm.clearStatusFlags() },
            phoneEditTextData = regionFormat,
        )
    }

    companion object {
        fun create(
            viewModel: PhoneNumberUpdateViewModel,
            tracker: EventHandler,
            region: Country,
        ): RegionScreen {
            val screen = RegionScreen()
            screen.viewModel = viewModel
            screen.tracker = tracker
            screen.region = region
            // Links the view model to this fragment's lifecycle before the screen is returned.
            viewModel.attachLifecycleOwner(screen)
            return screen
        }
    }
}
