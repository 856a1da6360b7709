/*
 * Shows the owner type choice screen and reports the screen view and each choice or skip to the
 * tracker before handing it to the view model. While the view is resumed, it calls
 * unregisterFragment whenever the state is loading and registerFragment otherwise. Build the
 * fragment through the companion factory, which sets the view model and tracker and attaches the
 * fragment as the view model's lifecycle owner. Without that, both fields stay null and the
 * content draws nothing.
 */
package accident.goodowner

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.housing2.AnalyticsParam
import app.housing2.PublicPrivateOwnership
import app.tracking2.ClickEvent
import analytics.EventHandler
import app.tracking2.TrackerView as ScreenEvent
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class GoodOwnerTypeFragment : BaseFragment() {

    private var viewModel: GoodOwnerTypeViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        viewModel?.let {
            // Keyed on Unit, so the screen event is sent once per entry into composition, not on
            // every recomposition.
            LaunchedEffect(Unit) {
                tracker?.track(ScreenEvent.AppScreens.goodOwnerType)
            }

            val viewState by it.viewState.collectAsState()

            GoodOwnerTypeScreen(
                viewState,
                onSelectType = { type ->
                    tracker?.track(
                        ClickEvent.AppEvents.ownerTypeSelected,
                        AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Value, type.toVisibility().value)
                    )
                    it.selectType(type)
                },
                onSkip = {
                    tracker?.track(
                        ClickEvent.AppEvents.ownerTypeSelected,
                        AnalyticsParam.StringParam(
                            AnalyticsParam.AnalyticsKey.Value,
                            PublicPrivateOwnership.Unknown.value,
                        )
                    )
                    it.skip()
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it drops
            // below. When the view model is null, the elvis returns Unit and nothing is collected.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.viewState?.collect { state ->
                    if (state.isLoading) {
                        unregisterFragment()
                    } else {
                        registerFragment()
                    }
                } ?: Unit
            }
        }
    }

    companion object {

        fun create121(viewModel: GoodOwnerTypeViewModel, tracker: EventHandler?) =
            GoodOwnerTypeFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                // The fragment itself is passed in, tying the view model to this fragment's
                // lifecycle.
                this.viewModel?.attachLifecycleOwner(this)
            }
    }
}
